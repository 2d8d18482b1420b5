/*
 * Carries an integer type and builds its own one-entry string map from it.
 */
package sun.brasavel.base.user.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class PrivacyPolicyRequest : BaseRequest() {

    @SerializedName("type")
    var type: Int = 0

    /**
     * With type 2, this yields a map of "type" to "2".
     */
    override fun getMap(): Map<String, String> {
        val tmp: MutableMap<String, String> = LinkedHashMap()
        tmp["type"] = "$type"
        return tmp
    }
}
