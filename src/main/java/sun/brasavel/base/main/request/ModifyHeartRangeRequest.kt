/*
 * Holds a heart-rate range and its status for a modify request, as JSON fields and through getMap.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifyHeartRangeRequest : BaseRequest() {

    /**
     * 最大值
     */
    @SerializedName("maxValue")
    var maxValue: Int = 0

    /**
     * 最小值
     */
    @SerializedName("minValue")
    var minValue: Int = 0

    /**
     * 设置状态
     */
    @SerializedName("status")
    var status = 0;

    /**
     * Values are sent as given, with no order check between them. For example, minValue 60 and
     * maxValue 120 become "60" and "120".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["minValue"] = "$minValue"
        map["maxValue"] = "$maxValue"
        map["status"] = "$status"
        return map
    }
}
