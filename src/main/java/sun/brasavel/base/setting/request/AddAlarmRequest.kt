/*
 * Carries the fields for creating a device alarm; Gson binds each field to its annotated JSON key,
 * numeric flags default to 0 and strings to empty.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddAlarmRequest : BaseRequest() {
    @SerializedName("repeatFlag")
    var repeatFlag = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("deviceId")
    var deviceId: String = ""

    @SerializedName("alarmName")
    var alarmName: String = ""

    @SerializedName("alarmTime")
    var alarmTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

}
