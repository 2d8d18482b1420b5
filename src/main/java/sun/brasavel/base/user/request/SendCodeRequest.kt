package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

class SendCodeRequest : BaseRequest() {

    @FieldName("type")
    var type: Int = 0

    @FieldName("account")
    var account: String = ""

    /**
     * accountType is an Int here, defaulting to 1, unlike the string form in LoginRequest.
     */
    @FieldName("accountType")
    var accountType: Int = 1
}
