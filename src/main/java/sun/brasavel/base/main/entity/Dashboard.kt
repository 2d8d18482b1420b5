/*
 * Pairs step and heart-rate summaries; both default to new objects rather than null.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class Dashboard {
    @SerializedName("step")
    var step = Step()

    @SerializedName("heartRate")
    var heartRate = HeartRate()
}
