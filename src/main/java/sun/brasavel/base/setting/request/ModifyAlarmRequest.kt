package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * This has the same fields as AddAlarmRequest plus id. An id of 0 means it was never set, so
 * callers must assign it.
 */
class ModifyAlarmRequest : BaseRequest() {
    @JsonKey("id")
    var id : Long = 0
    @JsonKey("deviceId")
    var deviceId: String = ""


    @JsonKey("repeatFlag")
    var repeatFlag = 0

    @JsonKey("status")
    var status = 0

    @JsonKey("alarmName")
    var alarmName: String = ""

    @JsonKey("alarmTime")
    var alarmTime: String = ""

    @JsonKey("repeatExpression")
    var repeatExpression: String = ""

}
