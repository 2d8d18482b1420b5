package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only name, phone and avatar are sent, and each defaults to an empty string.
 */
class AddContactRequest : BaseRequest() {

    @JsonKey("name")
    var name: String = ""

    @JsonKey("phone")
    var phone: String = ""

    @JsonKey("avatar")
    var avatar: String = ""

}
