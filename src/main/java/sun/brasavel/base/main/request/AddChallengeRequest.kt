package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as b_2

class AddChallengeRequest : BaseRequest() {
    /**
     * 运动类型
     */
    @b_2("sportType")
    var sportType = 0

    /**
     * 挑战设置状态
     */
    @b_2("status")
    var status = 0;

    /**
     * 运动时长
     */
    @b_2("duration")
    var duration = ""

    /**
     * 提醒时间
     */
    @b_2("reminderTime")
    var reminderTime = ""

    /**
     * Ints are sent as decimal text; the strings go through unchanged, so an empty duration or
     * reminderTime is sent as an empty value.
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["sportType"] = sportType.toString()
        map["status"] = status.toString()
        map["duration"] = duration
        map["reminderTime"] = reminderTime
        return map
    }
}
