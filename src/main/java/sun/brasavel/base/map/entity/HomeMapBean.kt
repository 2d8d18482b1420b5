/*
 * Per-device summary data filled by Gson from JSON keys matching each field; absent keys keep the
 * defaults.
 */
package sun.brasavel.base.map.entity

import com.google.gson.annotations.SerializedName

class HomeMapBean {

    @SerializedName("deviceId")
    var deviceId : String = ""

    @SerializedName("deviceNickname")
    var deviceNickname : String = ""

    @SerializedName("holderAvatar")
    var holderAvatar: String = ""

    @SerializedName("battery")
    var battery = 0

    @SerializedName("stepValue")
    var stepValue: Int = 0

    @SerializedName("heartRate")
    var heartRate: Int = 0

    /**
     * Defaults to true, so a payload without this key reads as safe.
     */
    @SerializedName("safe")
    var safe: Boolean = true

    @SerializedName("minAgo")
    var minAgo: Int = 0
}
