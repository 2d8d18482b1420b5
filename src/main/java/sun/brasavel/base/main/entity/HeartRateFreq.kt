/*
 * Frequency setting with a status, a start time, an end time and a repeat expression, all times
 * held as unparsed strings; id defaults to 1.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateFreq {
    @SerializedName("id")
    var id: Long = 1

    @SerializedName("freq")
    var freq = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""
}
