package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import json.JsonKey

class AddDeviceRequest : BaseRequest() {

    @JsonKey("code")
    var code: String = ""

    fun getMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        return map
    }

}
