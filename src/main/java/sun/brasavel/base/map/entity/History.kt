/*
 * One location record extending BaseResponse; Gson fills each field from its matching JSON key,
 * and Serializable allows passing it in serialized form.
 */
package sun.brasavel.base.map.entity

import java.io.Serializable
import sun.brasavel.base.http.base.BaseResponse
import com.google.gson.annotations.SerializedName

class History: BaseResponse(),Serializable {

    @SerializedName("address")
    var address:String = ""

    @SerializedName("battery")
    var battery = 0

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("locMode")
    var locMode = 0

    @SerializedName("longitude")
    var longitude = 0.0

    @SerializedName("locTime")
    var locTime = ""

}
