package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

class BindByCodeRequest : BaseRequest() {

    @JsonKey("code")
    var code: String = ""
    @JsonKey("holderId")
    var holderId: String = ""

    /**
     * Both keys are always put, even when a value is an empty string.
     */
    override fun getMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        map["holderId"]=holderId
        return map
    }

}
