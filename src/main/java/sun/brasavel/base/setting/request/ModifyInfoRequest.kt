/*
 * Request body Gson serializes to update a member's profile: height, weight, avatar, nickname,
 * gender, birthday and contact phone.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyInfoRequest : BaseRequest() {
    @SerializedName("height")
    var height: Int = 0
    /**
     * Double rather than Int like height, so a weight such as 62.5 keeps its fraction when
     * serialized.
     */
    @SerializedName("weight")
    var weight: Double = 0.0
    @SerializedName("memberId")
    var memberId: String = ""
    @SerializedName("avatar")
    var avatar: String = ""
    @SerializedName("nickname")
    var nickname: String = ""
    /**
     * Defaults to 1, not 0, so a request that never sets gender still sends 1.
     */
    @SerializedName("gender")
    var gender: Int = 1
    @SerializedName("birthday")
    var birthday: String = ""
    @SerializedName("contactPhone")
    var contactPhone: String = ""
}
