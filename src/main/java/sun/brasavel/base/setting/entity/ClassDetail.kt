/*
 * One timed entry with a status, a name, and start and end times. GetClassDisable holds a list of
 * these in its subList.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class ClassDetail: BaseResponse(), Serializable {

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("name")
    var name: String = ""

    /**
     * Kept as the raw string from JSON. No parsing happens here.
     */
    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""
}
