/*
 * Holds the settings for a new challenge and exposes them two ways: as SerializedName fields for
 * JSON, and through getMap as a flat string map under the same keys.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddChallengeRequest : BaseRequest() {
    /**
     * 运动类型
     */
    @SerializedName("sportType")
    var sportType = 0

    /**
     * 挑战设置状态
     */
    @SerializedName("status")
    var status = 0;

    /**
     * 运动时长
     */
    @SerializedName("duration")
    var duration = ""

    /**
     * 提醒时间
     */
    @SerializedName("reminderTime")
    var reminderTime = ""

    /**
     * Int fields become decimal text, e.g. sportType 3 becomes "3"; duration and reminderTime go
     * in as they are.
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
