package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class TransferAdminRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId = ""
    @SerializedName("followerId")
    var followerId = ""

    /**
     * The follower id is sent under the key "includeAdminFlag", not "followerId", so the map key
     * differs from the field name.
     */
    override fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["deviceId"] = deviceId
        map["includeAdminFlag"] = followerId
        return map
    }
}
