package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Request for one day's photos that overrides getMap to give its three fields as string pairs as
 * well as keeping the Gson names.
 */
class PhotoDayRequest : BaseRequest() {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("dateTime")
    var dateTime: String = ""
    @SerializedName("number")
    var number: Int = 9

    /**
     * LinkedHashMap keeps the order dateTime, number, id; numbers go through toString, so the
     * defaults give "9" and "0".
     */
    override fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map.put("dateTime", dateTime)
        map.put("number", number.toString())
        map.put("id", id.toString())
        return map
    }
}
