/*
 * Queries a device's parameters by device id, exposed through a one-entry map.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class GetDeviceParamsRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId: String = ""


    /**
     * Always sets deviceId, even when it is still empty.
     */
    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("deviceId", deviceId)
        }
    }
}
