/*
 * Heart-rate report from JSON: the average, maximum and minimum rate, plus a list of
 * HeartRateDetail entries that is empty by default.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateInfo {

    @SerializedName("average")
   var average = 0

   @SerializedName("maxHeartRate")
   var maxHeartRate = 0

   @SerializedName("minHeartRate")
   var minHeartRate= 0

   @SerializedName("details")
   var details : MutableList<HeartRateDetail> = mutableListOf()


}
