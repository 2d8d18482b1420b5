/*
 * Carries one step count for a sport-modify request, as a JSON field and through getMap.
 */
package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifySportRequest : BaseRequest() {

    /**
     * 步数
     */
    @SerializedName("step")
    var step: Int = 0

    /**
     * The Int step is sent as decimal text, e.g. 8000 becomes "8000".
     */
    override fun getMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["step"] = "$step"
        return map
    }
}
