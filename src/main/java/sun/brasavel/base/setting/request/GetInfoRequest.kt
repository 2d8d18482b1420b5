/*
 * Looks up info by memberId, which is passed as the only entry of the parameter map.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class GetInfoRequest:BaseRequest() {
    @SerializedName("memberId")
    var memberId:String = ""

    /**
     * Builds a new map on each call.
     */
    override fun getMap(): Map<String,String>{
        return mutableMapOf<String,String>().apply {
            put("memberId",memberId)
        }
    }
}
