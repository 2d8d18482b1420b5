package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The Wi-Fi password sits here as a plain string field.
 */
class AddWifiRequest : BaseRequest() {

    @JsonKey("deviceId")
    var deviceId: String = ""

    @JsonKey("ssid")
    var ssid: String = ""

    @JsonKey("password")
    var password: String = ""

}
