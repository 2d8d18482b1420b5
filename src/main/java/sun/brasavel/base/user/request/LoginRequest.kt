package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

class LoginRequest : BaseRequest() {

    @FieldName("account")
    var account: String = ""

    /**
     * accountType is a string here and defaults to "1" unless the caller overrides it.
     */
    @FieldName("accountType")
    var accountType: String = "1"

    @FieldName("password")
    var password: String = ""
}
