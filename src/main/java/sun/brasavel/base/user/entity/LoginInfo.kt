/*
 * Login response holding an access token, a refresh token and an expiry, all read as strings that
 * default to empty.
 */
package sun.brasavel.base.user.entity

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class LoginInfo : BaseResponse() {

    @SerializedName("accessToken")
    var accessToken = ""

    @SerializedName("refreshToken")
    var refreshToken = ""

    @SerializedName("expiresIn")
    var expiresIn = ""
}
