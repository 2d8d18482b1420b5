/*
 * Gson maps a schedule-style JSON object onto these fields, on top of the inherited BaseResponse
 * fields; being Serializable, an instance can be put in an Intent or Bundle.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the response leaves 0 or an empty string.
 */
class GetLocation : BaseResponse(), Serializable {

    @SerializedName("freq")
    var freq : Int = 0

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("priority")
    var priority: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("name")
    var name : String = ""

    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

}
