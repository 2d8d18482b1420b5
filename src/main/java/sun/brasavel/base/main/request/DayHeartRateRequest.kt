package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as b_2

class DayHeartRateRequest : BaseRequest() {

    /**
     * 开始日期
     */
    @b_2("startDate")
    var startDate = ""

    /**
     * 结束日期
     */
    @b_2("endDate")
    var endDate = ""

    /**
     * 类型
     */
    var type = 1

    /**
     * type defaults to 1, so a caller that never sets it still sends "1".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["type"] = "${type}"
        return map
    }
}
