package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Photo query with a date and a count that overrides getMap to give both as strings.
 */
class PhotoRequest: BaseRequest() {
    @SerializedName("date")
    var date: String = ""
    @SerializedName("number")
    var number: Int = 7

    /**
     * Builds a new ordered map on each call: date first, then number, which is "7" by default.
     */
    override fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map.put("date", date)
        map.put("number", number.toString())
        return map
    }
}
