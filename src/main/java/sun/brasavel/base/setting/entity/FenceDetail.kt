/*
 * Shape of one fence: a centre point with a radius, plus a vertexes string, along with coordinate
 * type, denoise and offset settings. GetFence nests it under the fence key.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class FenceDetail: BaseResponse(), Serializable {

    @SerializedName("coordType")
    var coordType: Int = 0

    @SerializedName("denoise")
    var denoise: Int = 0

    @SerializedName("distanceOffset")
    var distanceOffset: Int = 0

    /**
     * The 0.0 default can't be told apart from a real zero coordinate once the model is parsed.
     */
    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("radius")
    var radius: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("address")
    var address: String = ""

    /**
     * Raw string from JSON. Its format is not parsed here.
     */
    @SerializedName("vertexes")
    var vertexes: String = ""
}
