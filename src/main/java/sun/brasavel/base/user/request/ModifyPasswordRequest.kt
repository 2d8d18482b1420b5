/*
 * Pairs the current and replacement passwords; both are empty strings until the caller fills them.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyPasswordRequest : BaseRequest() {

    @SerializedName("oldPassword")
    var oldPassword: String = ""

    @SerializedName("newPassword")
    var newPassword: String = ""

}
