/*
 * Groups a named, repeatable schedule with a list of AddClassDetailRequest entries that Gson nests
 * under the subList key.
 */
package sun.brasavel.base.setting.request

import java.io.Serializable
import java.util.ArrayList
import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddClassRequest : BaseRequest(), Serializable {
    /**
     * id starts at 1, not 0, so an id that is never set is sent as 1.
     */
    @SerializedName("id")
    var id: Long = 1

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

    @SerializedName("status")
    var status = 1

    @SerializedName("name")
    var name: String = ""

    @SerializedName("subList")
    var subList: MutableList<AddClassDetailRequest> = ArrayList()

}
