/*
 * Carries only a device code, mapped to the JSON key code by Gson.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class BindDeviceRequest : BaseRequest() {

    @SerializedName("code")
    var code: String = ""

}
