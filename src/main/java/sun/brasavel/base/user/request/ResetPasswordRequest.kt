/*
 * Reset body whose four string fields, accountType included, start empty rather than at the "1"
 * used by LoginRequest.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest :BaseRequest(){

    @SerializedName("account")
    var account:String =""

    @SerializedName("accountType")
    var accountType:String =""

    @SerializedName("newPassword")
    var newPassword:String =""

    @SerializedName("code")
    var code:String =""
}
