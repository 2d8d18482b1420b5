/*
 * Describes one named entry with start and end time strings and a status that starts at 1, written
 * to JSON by Gson and also Java-Serializable.
 */
package sun.brasavel.base.setting.request

import java.io.Serializable
import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddClassDetailRequest : BaseRequest(), Serializable {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("status")
    var status = 1

    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""


}
