/*
 * Request body Gson serializes to edit a device's scheduled location rule: report frequency,
 * status, name, time window, repeat expression and location priority.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyLocationRequest : BaseRequest() {
    /**
     * Inferred as Int from the 0 literal; the same inference makes status an Int and the text
     * fields Strings.
     */
    @SerializedName("freq")
    var freq = 0
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("status")
    var status = 0
    @SerializedName("deviceId")
    var deviceId = ""
    @SerializedName("name")
    var name = ""
    @SerializedName("startTime")
    var startTime = ""
    @SerializedName("endTime")
    var endTime = ""
    @SerializedName("repeatExpression")
    var repeatExpression = ""
    /**
     * Starts at 1, unlike the other numeric fields here, which start at 0.
     */
    @SerializedName("locPriority")
    var locPriority: Int = 1
}
