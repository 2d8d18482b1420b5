package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * The password is sent exactly as stored here, alongside the SSID and entry id.
 */
class ModifyWifiRequest : BaseRequest() {
    @b_2("id")
    var id: Long = 0
    @b_2("deviceId")
    var deviceId = ""
    @b_2("ssid")
    var ssid = ""
    @b_2("password")
    var password = ""
}
