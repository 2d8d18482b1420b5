/*
 * Heart-rate summary from JSON: average, maximum, minimum and the last value, all defaulting to
 * zero.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRate {
    @SerializedName("avg")
    var avg = 0

    @SerializedName("max")
    var max = 0

    @SerializedName("min")
    var min = 0

    @SerializedName("lastVal")
    var lastVal = 0
}
