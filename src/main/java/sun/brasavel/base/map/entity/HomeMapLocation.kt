package sun.brasavel.base.map.entity

import java.io.Serializable
import sun.brasavel.base.http.base.BaseResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * Latest battery, step and heart-rate readings.
 */
class HomeMapLocation : BaseResponse(),Serializable {

    @b_2("battery")
    var battery: Int = 0

    @b_2("stepValue")
    var stepValue : Int = 0

    @b_2("heartRate")
    var heartRate : Int = 0

}
