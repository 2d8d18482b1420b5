/*
 * Carries one Boolean refresh flag for a latest-position request, as a JSON field and through
 * getMap.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class LatestPositionRequest : BaseRequest() {
    /**
     * 刷新标志（默认false）
     */
    @SerializedName("refreshFlag")
    var refreshFlag: Boolean = false

    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // The Boolean is rendered as "true" or "false".
        map["refreshFlag"] = "$refreshFlag"
        return map
    }
}
