/*
 * Latest heart-rate value with its update time kept as a string.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateLatest {

   @SerializedName("updateTime")
   var updateTime = ""

   @SerializedName("heartRate")
   var heartRate = 0
}
