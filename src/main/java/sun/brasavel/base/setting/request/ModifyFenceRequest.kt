/*
 * Request body Gson serializes to edit a geofence rule: enter and leave alarm flags, owner type,
 * status, an active time window with a repeat expression, and the nested fence shape.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import sun.brasavel.base.setting.entity.FenceDetail

import com.google.gson.annotations.SerializedName

class ModifyFenceRequest : BaseRequest() {
    @SerializedName("enterAlarm")
    var enterAlarm: Int = 0
    @SerializedName("id")
    var id: Long = 0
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
    /**
     * Starts as a new FenceDetail, so the field is never null; callers fill it in or replace it.
     */
    @SerializedName("fence")
    var fence: FenceDetail = FenceDetail()
}
