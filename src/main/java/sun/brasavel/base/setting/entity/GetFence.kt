/*
 * One fence rule: enter and leave alarm flags, an owner type, a status, a start and end time
 * window and a repeatExpression. Its shape is wrapped in a FenceDetail.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetFence: BaseResponse(), Serializable {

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
     * Starts as a fresh FenceDetail, so reading fence fields never hits null when the key is
     * missing.
     */
    @SerializedName("fence")
    var fence: FenceDetail = FenceDetail()

}
