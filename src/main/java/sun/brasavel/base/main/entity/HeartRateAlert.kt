/*
 * Heart-rate alert bounds with a status flag, read from JSON; id defaults to 1 and the other
 * fields to zero.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateAlert {
    @SerializedName("id")
    var id: Long = 1


    @SerializedName("maxValue")
    var maxValue = 0

    @SerializedName("minValue")
    var minValue = 0

    @SerializedName("status")
    var status = 0
}
