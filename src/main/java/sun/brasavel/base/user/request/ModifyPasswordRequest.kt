package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Sends the old and new passwords as they were set; both default to empty.
 */
class ModifyPasswordRequest : BaseRequest() {

    @FieldName("oldPassword")
    var oldPassword: String = ""

    @FieldName("newPassword")
    var newPassword: String = ""

}
