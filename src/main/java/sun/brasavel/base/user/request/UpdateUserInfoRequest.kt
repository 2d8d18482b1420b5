/*
 * Full profile update body: integer gender, skinColor and unit, double height and weight, and
 * string avatar, birthday and nickname.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class UpdateUserInfoRequest : BaseRequest() {

    @SerializedName("gender")
    var gender: Int = 0

    @SerializedName("height")
    var height: Double = 0.0

    @SerializedName("skinColor")
    var skinColor: Int = 0

    @SerializedName("unit")
    var unit: Int = 0

    @SerializedName("weight")
    var weight: Double = 0.0

    /**
     * Absent from UpdateUserInfoEmptyHeaderRequest; sent empty unless set.
     */
    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("birthday")
    var birthday: String = ""

    @SerializedName("nickname")
    var nickname: String = ""
}
