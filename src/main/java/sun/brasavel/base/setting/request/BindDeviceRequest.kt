package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import json.JsonKey

/**
 * It holds only a code and has no getMap, unlike BindByCodeRequest.
 */
class BindDeviceRequest : BaseRequest() {

    @JsonKey("code")
    var code: String = ""

}
