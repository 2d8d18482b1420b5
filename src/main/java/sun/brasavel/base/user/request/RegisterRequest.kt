package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

class RegisterRequest :BaseRequest(){

    @FieldName("account")
    var account:String =""

    /**
     * Like LoginRequest, accountType is a string defaulting to "1"; code and nickname default to
     * empty.
     */
    @FieldName("accountType")
    var accountType:String ="1"

    @FieldName("password")
    var password:String =""

    @FieldName("code")
    var code:String =""

    @FieldName("nickname")
    var nickname:String =""

    @FieldName("contactPhone")
    var contactPhone:String =""
}
