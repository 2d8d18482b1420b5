/*
 * Carries a type and a date range for a step-detail request, exposed as JSON fields and through
 * getMap under the same keys.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class GetStepDetailRequest : BaseRequest() {
    @SerializedName("type")
    var type = 0

    @SerializedName("startDate")
    var startDate = ""

    @SerializedName("endDate")
    var endDate = ""
    /**
     * The string templates copy the dates as they are; only type is converted, e.g. 0 becomes "0".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["startDate"] = "${startDate}"
        map["endDate"] = "${endDate}"
        map["type"] = "${type}"
        return map
    }
}
