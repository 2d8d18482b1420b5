package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The accountType integer says how account is to be read.
 */
class AddFollowerByAccountRequest : BaseRequest() {

    @JsonKey("accountType")
    var accountType : Int = 0

    @JsonKey("account")
    var account :String = ""
}
