/*
 * Registration body with six string fields that Gson writes under their annotated keys; all but
 * accountType start empty.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class RegisterRequest :BaseRequest(){

    @SerializedName("account")
    var account:String =""

    /**
     * Defaults to "1", as in LoginRequest.
     */
    @SerializedName("accountType")
    var accountType:String ="1"

    @SerializedName("password")
    var password:String =""

    @SerializedName("code")
    var code:String =""

    @SerializedName("nickname")
    var nickname:String =""

    @SerializedName("contactPhone")
    var contactPhone:String =""
}
