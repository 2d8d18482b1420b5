package sun.brasavel.base.chat.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Fields are serialized under their SerializedName keys; member ids and body default to empty strings
 * and numbers to zero.
 */
class SendChatRequest() : BaseRequest() {

    @SerializedName("imType")
    var imType = 0

    @SerializedName("msgTime")
    var msgTime = 0L

    @SerializedName("msgType")
    var msgType = 0

    @SerializedName("fromMemberId")
    var fromMemberId = ""

    @SerializedName("toMemberId")
    var toMemberId = ""

    @SerializedName("msgBody")
    var msgBody = ""
}
