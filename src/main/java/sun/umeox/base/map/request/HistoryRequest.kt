package sun.umeox.base.map.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Query of one day's position history ("yyyy-MM-dd").
 */
class HistoryRequest : BaseRequest() {

    @JsonKey("locDate")
    var locDate: String = ""

    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("locDate", locDate)
        }
    }
}
