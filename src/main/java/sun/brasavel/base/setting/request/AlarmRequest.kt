/*
 * Sends only a device id, exposed both as a Gson field and through getMap.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AlarmRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId: String = ""

    /**
     * Returns a new one-entry map keyed deviceId.
     */
    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("deviceId", deviceId)
        }
    }
}
