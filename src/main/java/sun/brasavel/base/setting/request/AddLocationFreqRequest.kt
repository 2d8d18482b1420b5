package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * freq, locPriority and status are integers that default to 0. The four strings, including the
 * time window, start empty.
 */
class AddLocationFreqRequest : BaseRequest() {

    @JsonKey("freq")
    var freq: Int = 0

    @JsonKey("locPriority")
    var locPriority: Int = 0

    @JsonKey("status")
    var status: Int = 0

    @JsonKey("deviceId")
    var deviceId: String = ""

    @JsonKey("name")
    var name: String = ""

    @JsonKey("startTime")
    var startTime: String = ""

    @JsonKey("endTime")
    var endTime: String = ""

    @JsonKey("repeatExpression")
    var repeatExpression: String = ""


}
