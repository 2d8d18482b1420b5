/*
 * Holds a heart-rate monitoring setting for a modify request: the frequency, a status, the start
 * and end times and a repeat expression. They are exposed as SerializedName fields and through
 * getMap.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifyHeartFreqRequest : BaseRequest() {

    /**
     * 频率
     */
    @SerializedName("freq")
    var freq: Int = 0

    /**
     * 心跳设置状态
     */
    @SerializedName("status")
    var status = 0;

    /**
     * 监测开始时间
     */
    @SerializedName("startTime")
    var startTime = "";

    /**
     * 监测结束时间
     */
    @SerializedName("endTime")
    var endTime = "";

    /**
     * 重复
     */
    @SerializedName("repeatExpression")
    var repeatExpression = "";

    /**
     * mutableMapOf keeps insertion order, so iteration runs startTime, endTime, freq,
     * repeatExpression, status rather than the field order. freq 10 is sent as "10".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["startTime"] = "$startTime"
        map["endTime"] = "$endTime"
        map["freq"] = "$freq"
        map["repeatExpression"] = "$repeatExpression"
        map["status"] = "$status"
        return map
    }
}
