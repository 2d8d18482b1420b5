package sun.brasavel.base.map.entity

import java.io.Serializable
import sun.brasavel.base.http.base.BaseResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * A response entry that can also be passed as Serializable.
 */
class History: BaseResponse(),Serializable {

    @b_2("address")
    var address:String = ""

    @b_2("battery")
    var battery = 0

    @b_2("latitude")
    var latitude = 0.0

    @b_2("locMode")
    var locMode = 0

    @b_2("longitude")
    var longitude = 0.0

    @b_2("locTime")
    var locTime = ""

}
