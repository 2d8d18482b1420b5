/*
 * Serializable challenge settings that Gson maps field by field from JSON; id defaults to 1, and
 * the other fields default to zero or an empty string.
 */
package sun.brasavel.base.main.entity

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ChallengeSetting : Serializable {
    @SerializedName("id")
    var id: Long = 1

    @SerializedName("sportType")
    var sportType = 0

    @SerializedName("duration")
    var duration = 0

    @SerializedName("reminderTime")
    var reminderTime: String = ""

    @SerializedName("rewardsNumber")
    var rewardsNumber = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("rewardValue")
    var rewardValue = 0

    /**
     * rewardValue is left out of this text, so log lines show every field except that one.
     */
    override fun toString(): String {
        return "ChallengeSetting(id=$id, sportType=$sportType, duration=$duration, reminderTime='$reminderTime', rewardsNumber=$rewardsNumber, status=$status)"
    }
}
