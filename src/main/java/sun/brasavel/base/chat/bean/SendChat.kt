/*
 * Gson-mapped send-chat response holding the msgId field, defaulting to 0.
 */
package sun.brasavel.base.chat.bean

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class SendChat : BaseResponse() {
    @SerializedName("msgId")
    var msgId: Long = 0
}
