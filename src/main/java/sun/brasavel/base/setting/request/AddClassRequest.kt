package sun.brasavel.base.setting.request

import java.io.Serializable
import java.util.ArrayList
import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Serializable along with the nested subList items. The id starts at 1, not 0, unlike the delete
 * requests.
 */
class AddClassRequest : BaseRequest(), Serializable {
    @JsonKey("id")
    var id: Long = 1

    @JsonKey("repeatExpression")
    var repeatExpression: String = ""

    @JsonKey("status")
    var status = 1

    @JsonKey("name")
    var name: String = ""

    @JsonKey("subList")
    var subList: MutableList<AddClassDetailRequest> = ArrayList()

}
