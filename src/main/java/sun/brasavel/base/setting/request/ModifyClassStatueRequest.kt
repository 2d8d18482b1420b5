/*
 * Carries only a status, which starts at 1 rather than 0.
 */
package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ModifyClassStatueRequest : BaseRequest() {

    @SerializedName("status")
    var status = 1

}
