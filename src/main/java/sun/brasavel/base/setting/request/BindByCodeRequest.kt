/*
 * Pairs a code with a holder id, and getMap exposes both strings as parameters.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class BindByCodeRequest : BaseRequest() {

    @SerializedName("code")
    var code: String = ""
    @SerializedName("holderId")
    var holderId: String = ""

    /**
     * Both keys are always present, even when a value is still the empty default.
     */
    override fun getMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        map["holderId"]=holderId
        return map
    }

}
