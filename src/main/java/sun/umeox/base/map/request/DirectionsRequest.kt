package sun.umeox.base.map.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Query of a route between two points ("lat,lng" texts); mode is the travel mode, e.g. "walking".
 */
class DirectionsRequest : BaseRequest() {

    @JsonKey("origin")
    var origin: String = ""

    @JsonKey("destination")
    var destination: String = ""

    @JsonKey("mode")
    var mode: String = ""

    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("origin", origin)
            put("destination", destination)
            put("mode", mode)
        }
    }
}
