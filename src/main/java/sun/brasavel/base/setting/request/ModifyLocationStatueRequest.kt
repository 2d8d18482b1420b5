/*
 * Request body that changes only the status of one location rule, chosen by its id and device.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ModifyLocationStatueRequest : BaseRequest() {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("status")
    var status = 0
    @SerializedName("deviceId")
    var deviceId = ""
}
