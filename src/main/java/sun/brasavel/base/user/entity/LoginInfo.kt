package sun.brasavel.base.user.entity

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Tokens returned on login; all fields default to empty strings.
 */
class LoginInfo : BaseResponse() {

    @JsonName("accessToken")
    var accessToken = ""

    @JsonName("refreshToken")
    var refreshToken = ""

    /**
     * Kept as a string rather than a number.
     */
    @JsonName("expiresIn")
    var expiresIn = ""
}
