/*
 * Describes a location-reporting schedule for one device: a frequency, a locPriority, a status, a
 * name, a start-to-end time window and a repeat expression, all sent as Gson-mapped JSON fields.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddLocationFreqRequest : BaseRequest() {

    @SerializedName("freq")
    var freq: Int = 0

    @SerializedName("locPriority")
    var locPriority: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("deviceId")
    var deviceId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""


}
