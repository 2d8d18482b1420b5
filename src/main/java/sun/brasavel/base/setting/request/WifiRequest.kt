package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Request that names one device and, through getMap, gives that id as a single string pair.
 */
class WifiRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId = ""

    /**
     * A new one-entry map on each call; an empty deviceId is still included under its key.
     */
    override fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["deviceId"] = deviceId
        return map
    }
}
