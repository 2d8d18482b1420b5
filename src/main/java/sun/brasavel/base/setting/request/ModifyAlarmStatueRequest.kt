/*
 * Changes only an alarm's status, targeting the alarm by numeric id and device id.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifyAlarmStatueRequest : BaseRequest() {

    @SerializedName("id")
    var id : Long = 0
    @SerializedName("status")
    var status = 0

    @SerializedName("deviceId")
    var deviceId: String = ""

}
