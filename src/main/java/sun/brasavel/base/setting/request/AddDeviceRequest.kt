/*
 * Wraps a single device code, both as a Gson field and as a one-entry parameter map.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddDeviceRequest : BaseRequest() {

    @SerializedName("code")
    var code: String = ""

    /**
     * Builds a fresh map that holds only the code key.
     */
    override fun getMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        return map
    }

}
