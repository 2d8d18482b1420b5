/*
 * Carries a date and a flag for a sport request, as JSON fields and through getMap under the same
 * keys.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class SportRequest : BaseRequest() {
    @SerializedName("includeSumFlag")
    var includeSumFlag = false;

    @SerializedName("date")
    var date = ""
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["date"] = date
        // Boolean toString yields "true" or "false".
        map["includeSumFlag"] = includeSumFlag.toString()
        return map
    }
}
