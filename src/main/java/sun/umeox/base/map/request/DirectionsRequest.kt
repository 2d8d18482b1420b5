package sun.umeox.base.map.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Query of a route between two points ("lat,lng" texts); mode is the travel mode, e.g. "walking".
 */
class DirectionsRequest : BaseRequest() {

    @SerializedName("origin")
    var origin: String = ""

    @SerializedName("destination")
    var destination: String = ""

    @SerializedName("mode")
    var mode: String = ""

    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("origin", origin)
            put("destination", destination)
            put("mode", mode)
        }
    }
}
