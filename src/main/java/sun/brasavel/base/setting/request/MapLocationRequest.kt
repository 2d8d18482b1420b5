/*
 * Requests location data for a date string, sent as the single map entry date.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class MapLocationRequest : BaseRequest() {

    @SerializedName("date")
    var date: String = ""

    /**
     * A date that was never set is sent as an empty value.
     */
    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("date", date)
        }
    }
}
