/*
 * Holds one date string mapped from the JSON date key, empty by default.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class HeartRateDayBeanInfo {
    @SerializedName("date") var date = ""
}
