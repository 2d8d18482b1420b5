package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import sun.brasavel.base.setting.entity.FenceDetail

import com.google.gson.annotations.SerializedName as b_2

/**
 * The nested fence defaults to a fresh FenceDetail, so this request never carries a null fence;
 * alarm and status flags default to zero.
 */
class ModifyFenceRequest : BaseRequest() {
    @b_2("enterAlarm")
    var enterAlarm: Int = 0
    @b_2("id")
    var id: Long = 0
    @b_2("leaveAlarm")
    var leaveAlarm: Int = 0
    @b_2("ownerType")
    var ownerType: Int = 0
    @b_2("status")
    var status: Int = 0
    @b_2("startTime")
    var startTime: String = ""
    @b_2("endTime")
    var endTime: String = ""
    @b_2("repeatExpression")
    var repeatExpression: String = ""
    @b_2("fence")
    var fence: FenceDetail = FenceDetail()
}
