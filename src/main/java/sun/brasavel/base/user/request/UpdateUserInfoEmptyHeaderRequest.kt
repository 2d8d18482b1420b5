/*
 * Profile update body with the fields of UpdateUserInfoRequest except avatar; numbers default to
 * zero, strings to empty.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class UpdateUserInfoEmptyHeaderRequest : BaseRequest() {

    @SerializedName("gender")
    var gender: Int = 0

    /**
     * This is a double, so Gson writes it in decimal form, such as 0.0.
     */
    @SerializedName("height")
    var height: Double = 0.0

    @SerializedName("skinColor")
    var skinColor: Int = 0

    @SerializedName("unit")
    var unit: Int = 0

    @SerializedName("weight")
    var weight: Double = 0.0

    @SerializedName("birthday")
    var birthday: String = ""

    @SerializedName("nickname")
    var nickname: String = ""
}
