/*
 * Carries a device id with the ssid and password of a Wi-Fi network, each mapped to JSON by Gson.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddWifiRequest : BaseRequest() {

    @SerializedName("deviceId")
    var deviceId: String = ""

    @SerializedName("ssid")
    var ssid: String = ""

    @SerializedName("password")
    var password: String = ""

}
