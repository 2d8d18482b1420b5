/*
 * Holds the new values for an existing challenge setting, with the same fields and keys as
 * AddChallengeRequest. The challenge id is not part of it and is passed beside it.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifyChallengeRequest : BaseRequest() {
    /**
     * 运动类型
     */
    @SerializedName("sportType")
    var sportType = 0;

    /**
     * 挑战设置状态
     */
    @SerializedName("status")
    var status = 0;

    /**
     * 运动时长
     */
    @SerializedName("duration")
    var duration = "";

    /**
     * 提醒时间
     */
    @SerializedName("reminderTime")
    var reminderTime = "";

    /**
     * Ints become decimal text, e.g. status 1 becomes "1". The templates around duration and
     * reminderTime copy the strings unchanged.
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["sportType"] = "$sportType"
        map["status"] = "$status"
        map["duration"] = "$duration"
        map["reminderTime"] = "$reminderTime"
        return map
    }
}
