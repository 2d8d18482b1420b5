package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as b_2

class JournalRequest : BaseRequest() {

    /**
     * 分页 第n页
     */
    @b_2("current")
    var current = 0

    /**
     * 分页 n条数据
     */
    @b_2("size")
    var size = 0

    /**
     * Both default to 0, so an unset request asks for page "0" with size "0".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["current"] = current.toString()
        map["size"] = size.toString()
        return map
    }
}
