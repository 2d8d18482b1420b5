package sun.brasavel.base.map.entity

import com.google.gson.annotations.SerializedName as b_2

class HomeMapBean {

    @b_2("deviceId")
    var deviceId : String = ""

    @b_2("deviceNickname")
    var deviceNickname : String = ""

    @b_2("holderAvatar")
    var holderAvatar: String = ""

    @b_2("battery")
    var battery = 0

    @b_2("stepValue")
    var stepValue: Int = 0

    @b_2("heartRate")
    var heartRate: Int = 0

    /**
     * Defaults to true, so a response without this key reads as safe.
     */
    @b_2("safe")
    var safe: Boolean = true

    @b_2("minAgo")
    var minAgo: Int = 0
}
