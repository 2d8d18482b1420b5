/*
 * Identifies a location setting by numeric id and a device id, serialized by Gson under those
 * keys.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class DeleteLocationRequest : BaseRequest() {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("deviceId")
    var deviceId: String = ""
}
