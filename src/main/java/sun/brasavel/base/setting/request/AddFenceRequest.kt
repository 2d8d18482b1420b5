package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import sun.brasavel.base.setting.entity.FenceDetail
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The fence field starts as a new FenceDetail, never null. The int flags and status default to 0
 * and the strings are empty.
 */
class AddFenceRequest : BaseRequest() {

    @JsonKey("enterAlarm")
    var enterAlarm: Int = 0

    @JsonKey("leaveAlarm")
    var leaveAlarm: Int = 0

    @JsonKey("ownerType")
    var ownerType: Int = 0

    @JsonKey("status")
    var status: Int = 0

    @JsonKey("startTime")
    var startTime: String = ""

    @JsonKey("endTime")
    var endTime: String = ""

    @JsonKey("repeatExpression")
    var repeatExpression: String = ""

    @JsonKey("fence")
    var fence: FenceDetail = FenceDetail()
}
