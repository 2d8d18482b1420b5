/*
 * Carries a date range and a type for a daily heart-rate request, readable as JSON or as a string
 * map from getMap.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * type has no SerializedName, so Gson uses the property name "type", which is also the key getMap
 * uses.
 */
class DayHeartRateRequest : BaseRequest() {

    /**
     * 开始日期
     */
    @SerializedName("startDate")
    var startDate = ""

    /**
     * 结束日期
     */
    @SerializedName("endDate")
    var endDate = ""

    /**
     * 类型
     */
    var type = 1

    /**
     * type is sent as decimal text, e.g. the default 1 becomes "1".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["type"] = "${type}"
        return map
    }
}
