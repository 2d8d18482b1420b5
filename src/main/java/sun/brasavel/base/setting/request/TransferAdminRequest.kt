package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Request naming a device and a follower; its getMap override gives both ids as string pairs.
 */
class TransferAdminRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId = ""
    @SerializedName("followerId")
    var followerId = ""

    /**
     * Order is deviceId, then followerId; empty values are passed on as they are and are not
     * dropped.
     */
    override fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["deviceId"] = deviceId
        map["followerId"] = followerId
        return map
    }
}
