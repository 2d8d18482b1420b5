package sun.brasavel.base.user.entity

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Token fields with the same JSON names as LoginInfo.
 */
class ThirdPartyLoginInfo : BaseResponse() {

    @JsonName("accessToken")
    var accessToken = ""

    @JsonName("refreshToken")
    var refreshToken = ""

    @JsonName("expiresIn")
    var expiresIn = ""
}
