package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON keys match the property names, so renaming a property does not change the field sent.
 */
class AddAlarmRequest : BaseRequest() {
    @JsonKey("repeatFlag")
    var repeatFlag = 0

    @JsonKey("status")
    var status = 0

    @JsonKey("deviceId")
    var deviceId: String = ""

    @JsonKey("alarmName")
    var alarmName: String = ""

    @JsonKey("alarmTime")
    var alarmTime: String = ""

    @JsonKey("repeatExpression")
    var repeatExpression: String = ""

}
