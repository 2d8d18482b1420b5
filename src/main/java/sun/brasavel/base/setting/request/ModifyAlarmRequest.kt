/*
 * Holds the full field set for editing an alarm: the alarm's numeric id and a device id, plus the
 * same name, time, status, repeat flag and repeat expression fields as AddAlarmRequest.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifyAlarmRequest : BaseRequest() {
    @SerializedName("id")
    var id : Long = 0
    @SerializedName("deviceId")
    var deviceId: String = ""


    @SerializedName("repeatFlag")
    var repeatFlag = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("alarmName")
    var alarmName: String = ""

    @SerializedName("alarmTime")
    var alarmTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

}
