/*
 * Code-request body mixing an integer type and accountType with a string account; accountType
 * defaults to 1, type to 0.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class SendCodeRequest : BaseRequest() {

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("account")
    var account: String = ""

    @SerializedName("accountType")
    var accountType: Int = 1
}
