package sun.brasavel.base.setting.request

import java.io.Serializable
import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Serializable, so instances can be passed whole. The status here starts at 1, not 0.
 */
class AddClassDetailRequest : BaseRequest(), Serializable {

    @JsonKey("name")
    var name: String = ""

    @JsonKey("status")
    var status = 1

    @JsonKey("startTime")
    var startTime: String = ""

    @JsonKey("endTime")
    var endTime: String = ""


}
