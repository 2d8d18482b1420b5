package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as b_2

class GetStepDetailRequest : BaseRequest() {
    @b_2("type")
    var type = 0

    @b_2("startDate")
    var startDate = ""

    @b_2("endDate")
    var endDate = ""
    /**
     * The templates add nothing for strings; type 0 is sent as "0" when unset.
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["startDate"] = "${startDate}"
        map["endDate"] = "${endDate}"
        map["type"] = "${type}"
        return map
    }
}
