/*
 * Third-party login body whose integer accountType defaults to 6, paired with a code that starts
 * empty.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ThirdPartyLoginRequest : BaseRequest() {

    @SerializedName("accountType")
    var accountType: Int = 6

    @SerializedName("code")
    var code: String = ""
}
