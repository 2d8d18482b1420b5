package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the id, status and device needed to switch a location entry's status.
 */
class ModifyLocationStatueRequest : BaseRequest() {
    @b_2("id")
    var id: Long = 0
    @b_2("status")
    var status = 0
    @b_2("deviceId")
    var deviceId = ""
}
