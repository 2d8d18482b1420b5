/*
 * Holds one date string for a dashboard request, exposed as a JSON field and through getMap under
 * the same "date" key.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class DashboardRequest : BaseRequest() {

    @SerializedName("date")
    var date = ""
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["date"] = date
        return map
    }
}
