/*
 * Request body for editing a saved Wi-Fi entry on a device: the entry id, SSID and password.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyWifiRequest : BaseRequest() {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("deviceId")
    var deviceId = ""
    @SerializedName("ssid")
    var ssid = ""
    @SerializedName("password")
    var password = ""
}
