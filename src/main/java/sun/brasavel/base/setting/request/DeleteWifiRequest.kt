package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * An id of 0 means it was never set, so callers must assign it.
 */
class DeleteWifiRequest : BaseRequest() {
    @JsonKey("id")
    var id: Long = 0

    @JsonKey("deviceId")
    var deviceId: String = ""
}
