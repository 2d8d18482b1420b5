package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import serialization.FieldName

/**
 * Sends the old and new passwords as they were set; both default to empty.
 */
class ModifyPasswordRequest : BaseRequest() {

    @FieldName("oldPassword")
    var oldPassword: String = ""

    @FieldName("newPassword")
    var newPassword: String = ""

}
