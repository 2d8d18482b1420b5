package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ActivityRequest : BaseRequest() {
    @SerializedName("date")
    var date = ""
    /**
     * The map is built by hand, so a key renamed here must also match the SerializedName name above or the
     * two encodings disagree.
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["date"] = date
        return map
    }
}
