/*
 * Request body that sets a status value for one parameter, named by key, on one device.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyParamsRequest : BaseRequest() {
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("deviceId")
    var deviceId: String = ""
    @SerializedName("key")
    var key: String = ""
}
