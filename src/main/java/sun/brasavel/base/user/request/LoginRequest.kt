/*
 * Login body whose account and password stay empty until set; Gson writes them under the annotated
 * keys.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class LoginRequest : BaseRequest() {

    @SerializedName("account")
    var account: String = ""

    /**
     * Defaults to the string "1".
     */
    @SerializedName("accountType")
    var accountType: String = "1"

    @SerializedName("password")
    var password: String = ""
}
