/*
 * Request body that Gson serializes to edit a family member entry: device, member and record ids,
 * name, nickname, avatar and two phone numbers.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyFamilyRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId: String = ""
    @SerializedName("memberId")
    var memberId: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("nickname")
    var nickname: String = ""
    @SerializedName("avatar")
    var avatar: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("contactPhone")
    var contactPhone: String = ""
    /**
     * Sent alongside memberId; an unset value goes out as an empty string and is not left out of
     * the JSON.
     */
    @SerializedName("id")
    var id: String = ""
}
