/*
 * A separate type with the same token fields as LoginInfo: access and refresh tokens and an
 * expiry, all strings defaulting to empty.
 */
package sun.brasavel.base.user.entity

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class ThirdPartyLoginInfo : BaseResponse() {

    @SerializedName("accessToken")
    var accessToken = ""

    @SerializedName("refreshToken")
    var refreshToken = ""

    @SerializedName("expiresIn")
    var expiresIn = ""
}
