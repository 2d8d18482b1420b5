/*
 * Sends an integer fileType, which getMap turns into a string parameter.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class FileSignatureRequest : BaseRequest() {

    @SerializedName("fileType")
    var fileType:Int = 0

    /**
     * Converts fileType with toString, so the default 0 is sent as "0".
     */
    override fun getMap(): Map<String,String> {
        return mutableMapOf<String,String>().apply {
            put("fileType", fileType.toString())
        }
    }
}
