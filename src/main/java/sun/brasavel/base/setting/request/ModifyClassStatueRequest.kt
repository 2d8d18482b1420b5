package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * This holds only status, which starts at 1, with no id or deviceId.
 */
class ModifyClassStatueRequest : BaseRequest() {

    @JsonKey("status")
    var status = 1

}
