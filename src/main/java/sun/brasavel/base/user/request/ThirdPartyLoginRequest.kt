package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

class ThirdPartyLoginRequest : BaseRequest() {

    /**
     * accountType defaults to 6 and is paired with the code.
     */
    @FieldName("accountType")
    var accountType: Int = 6

    @FieldName("code")
    var code: String = ""
}
