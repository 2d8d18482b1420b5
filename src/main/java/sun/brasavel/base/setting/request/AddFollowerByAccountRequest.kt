/*
 * Identifies a follower by an account string and an integer accountType, which default to empty
 * and zero.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddFollowerByAccountRequest : BaseRequest() {

    @SerializedName("accountType")
    var accountType : Int = 0

    @SerializedName("account")
    var account :String = ""
}
