/*
 * Carries the paging values current and size for a journal request, as JSON fields and as a string
 * map with the same keys.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class JournalRequest : BaseRequest() {

    /**
     * 分页 第n页
     */
    @SerializedName("current")
    var current = 0

    /**
     * 分页 n条数据
     */
    @SerializedName("size")
    var size = 0

    /**
     * Both default to 0, so unless a caller sets them, "0" is sent for each.
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["current"] = current.toString()
        map["size"] = size.toString()
        return map
    }
}
