/*
 * Wraps an average, a valid count and a list of HeartRateDetail; the list starts empty and
 * mutable.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateDetailData {
    @SerializedName("average")
    var average = 0

    @SerializedName("validCount")
    var validCount = 0

    @SerializedName("details")
    var details: MutableList<HeartRateDetail> = mutableListOf()


}
