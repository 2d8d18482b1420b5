package sun.umeox.base.map.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Query of one day's position history ("yyyy-MM-dd").
 */
class HistoryRequest : BaseRequest() {

    @SerializedName("locDate")
    var locDate: String = ""

    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("locDate", locDate)
        }
    }
}
