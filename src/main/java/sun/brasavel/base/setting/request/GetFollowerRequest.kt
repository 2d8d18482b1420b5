/*
 * Queries followers by device id, with a flag for including admins that defaults to true.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class GetFollowerRequest : BaseRequest() {

    @SerializedName("deviceId")
    var deviceId: String = ""

    @SerializedName("includeAdminFlag")
    var includeAdminFlag = true

    /**
     * The Boolean becomes the string "true" or "false", since the map holds only strings.
     */
    override fun getMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("deviceId", deviceId)
            put("includeAdminFlag", includeAdminFlag.toString())
        }
    }
}
