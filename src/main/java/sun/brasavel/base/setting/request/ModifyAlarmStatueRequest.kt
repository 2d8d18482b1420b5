package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * It sends only id, status and deviceId, and status defaults to 0.
 */
class ModifyAlarmStatueRequest : BaseRequest() {

    @JsonKey("id")
    var id : Long = 0
    @JsonKey("status")
    var status = 0

    @JsonKey("deviceId")
    var deviceId: String = ""

}
