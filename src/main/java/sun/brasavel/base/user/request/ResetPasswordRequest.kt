package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

class ResetPasswordRequest :BaseRequest(){

    @FieldName("account")
    var account:String =""

    /**
     * Unlike LoginRequest and RegisterRequest, accountType defaults to an empty string, so callers
     * must set it.
     */
    @FieldName("accountType")
    var accountType:String =""

    @FieldName("newPassword")
    var newPassword:String =""

    @FieldName("code")
    var code:String =""
}
