package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sends one keyed parameter's status for a device; key and status both start empty or zero.
 */
class ModifyParamsRequest : BaseRequest() {
    @b_2("status")
    var status: Int = 0
    @b_2("deviceId")
    var deviceId: String = ""
    @b_2("key")
    var key: String = ""
}
