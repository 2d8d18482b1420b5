/*
 * User profile read from JSON by the listed keys and Serializable. Any key missing from the JSON
 * keeps its default of false, zero or an empty string.
 */
package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class UserInfo : BaseResponse(), Serializable {

    @SerializedName("firstFill")
    var firstFill: Boolean = false

    @SerializedName("gender")
    var gender: Int = 0

    @SerializedName("height")
    var height: Double = 0.00

    @SerializedName("skinColor")
    var skinColor: Int = 0

    @SerializedName("unit")
    var unit: Int = 0

    @SerializedName("weight")
    var weight: Double = 0.00

    @SerializedName("email")
    var email: String = ""

    @SerializedName("memberId")
    var memberId: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("contactPhone")
    var contactPhone: String = ""

    /**
     * The birthday is kept as raw text; no date parsing happens here.
     */
    @SerializedName("birthday")
    var birthday: String = ""

    @SerializedName("nickname")
    var nickname: String = ""
}
