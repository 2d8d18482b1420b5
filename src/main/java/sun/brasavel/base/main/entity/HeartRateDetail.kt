/*
 * One heart-rate detail entry: amount, max, min and a start time string, each zero or empty by
 * default.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateDetail {
    @SerializedName("amount")
    var amount = 0

    @SerializedName("max")
    var max = 0

    @SerializedName("min")
    var min = 0

    @SerializedName("startTime")
    var startTime : String = ""

}
