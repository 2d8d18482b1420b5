/*
 * Carries one message id, which Gson serializes as a field and getMap turns into a one-entry
 * string map under the same key.
 */
package sun.brasavel.base.chat.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ChatListRequest : BaseRequest() {
    @SerializedName("messageId")
    var messageId: Long = 0

    override fun getMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        map.put("messageId", messageId.toString())
        return map
    }
}
