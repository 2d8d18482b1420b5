/*
 * Extends BaseResponse with three integer readings Gson fills from matching JSON keys, each zero
 * when absent.
 */
package sun.brasavel.base.map.entity

import java.io.Serializable
import sun.brasavel.base.http.base.BaseResponse
import com.google.gson.annotations.SerializedName

class HomeMapLocation : BaseResponse(),Serializable {

    @SerializedName("battery")
    var battery: Int = 0

    @SerializedName("stepValue")
    var stepValue : Int = 0

    @SerializedName("heartRate")
    var heartRate : Int = 0

}
