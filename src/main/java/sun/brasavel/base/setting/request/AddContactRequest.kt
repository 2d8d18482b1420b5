/*
 * Carries a contact's name, phone and avatar strings, each defaulting to empty and mapped to JSON
 * by Gson.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddContactRequest : BaseRequest() {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

}
