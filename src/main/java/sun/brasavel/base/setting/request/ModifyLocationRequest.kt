package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

class ModifyLocationRequest : BaseRequest() {
    @b_2("freq")
    var freq = 0
    @b_2("id")
    var id: Long = 0
    @b_2("status")
    var status = 0
    @b_2("deviceId")
    var deviceId = ""
    @b_2("name")
    var name = ""
    @b_2("startTime")
    var startTime = ""
    @b_2("endTime")
    var endTime = ""
    @b_2("repeatExpression")
    var repeatExpression = ""
    /**
     * Location priority defaults to 1 while frequency and status default to zero; all time and
     * repeat fields start empty.
     */
    @b_2("locPriority")
    var locPriority: Int = 1
}
