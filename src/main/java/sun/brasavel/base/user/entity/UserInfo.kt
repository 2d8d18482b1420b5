package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Profile response; numeric fields default to zero and strings to empty when absent.
 */
class UserInfo : BaseResponse(), Serializable {

    @JsonName("firstFill")
    var firstFill: Boolean = false

    @JsonName("gender")
    var gender: Int = 0

    @JsonName("height")
    var height: Double = 0.00

    @JsonName("skinColor")
    var skinColor: Int = 0

    @JsonName("unit")
    var unit: Int = 0

    @JsonName("weight")
    var weight: Double = 0.00

    @JsonName("email")
    var email: String = ""

    @JsonName("memberId")
    var memberId: String = ""

    @JsonName("avatar")
    var avatar: String = ""

    @JsonName("contactPhone")
    var contactPhone: String = ""

    @JsonName("birthday")
    var birthday: String = ""

    @JsonName("nickname")
    var nickname: String = ""
}
