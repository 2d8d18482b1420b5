package sun.umeox.base.map.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Query of the home map display for one day ("yyyy-MM-dd").
 */
class HomeLocationRequest : BaseRequest() {

    @SerializedName("date")
    var date: String = ""

    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("date", date)
        }
    }
}
