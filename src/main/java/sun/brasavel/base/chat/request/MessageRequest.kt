/*
 * Holds a message id, a count that defaults to 10 and a direction flag that defaults to true, and
 * getMap flattens them into string entries.
 */
package sun.brasavel.base.chat.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class MessageRequest : BaseRequest() {
    @SerializedName("messageId")
    var messageId: Long = 0

    @SerializedName("number")
    var number: Int = 10
    @SerializedName("direction")
    var direction: Boolean = true

    override fun getMap(): Map<String, String> {
        // LinkedHashMap keeps the order messageId, number, direction, and the Boolean flag becomes
        // the text "true" or "false".
        val map = LinkedHashMap<String, String>()
        map.put("messageId", messageId.toString())
        map.put("number", number.toString())
        map.put("direction", direction.toString())
        return map
    }
}
