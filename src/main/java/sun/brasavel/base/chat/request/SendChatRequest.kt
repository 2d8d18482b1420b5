package sun.brasavel.base.chat.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Fields are serialized under their FieldName keys; member ids and body default to empty strings
 * and numbers to zero.
 */
class SendChatRequest() : BaseRequest() {

    @FieldName("imType")
    var imType = 0

    @FieldName("msgTime")
    var msgTime = 0L

    @FieldName("msgType")
    var msgType = 0

    @FieldName("fromMemberId")
    var fromMemberId = ""

    @FieldName("toMemberId")
    var toMemberId = ""

    @FieldName("msgBody")
    var msgBody = ""
}
