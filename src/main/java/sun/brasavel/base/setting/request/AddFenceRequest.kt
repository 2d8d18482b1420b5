/*
 * Describes a fence rule: the FenceDetail shape plus enter and leave alarm flags, owner type,
 * status, an active time window and a repeat expression, all serialized by Gson under the
 * annotated keys.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import sun.brasavel.base.setting.entity.FenceDetail
import com.google.gson.annotations.SerializedName

class AddFenceRequest : BaseRequest() {

    @SerializedName("enterAlarm")
    var enterAlarm: Int = 0

    @SerializedName("leaveAlarm")
    var leaveAlarm: Int = 0

    @SerializedName("ownerType")
    var ownerType: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

    @SerializedName("fence")
    var fence: FenceDetail = FenceDetail()
}
