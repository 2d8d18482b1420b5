/*
 * Gson model of one exercise record; each field is read from the JSON key in its annotation, and
 * absent keys leave the initial 0 or empty value.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class Records {
    @SerializedName("sportType")
    var sportType = 0

    @SerializedName("date")
    var date = ""

    @SerializedName("startTime")
    var startTime = ""

    @SerializedName("endTime")
    var endTime = ""

    @SerializedName("totalTime")
    var totalTime = 0

    @SerializedName("rewardValue")
    var rewardValue = 0
    /**
     * Quotes the three time strings but not the numbers.
     */
    override fun toString(): String {
        return "Records(sportType=$sportType, date='$date', startTime='$startTime', endTime='$endTime', totalTime=$totalTime, rewardValue=$rewardValue)"
    }

}
