/*
 * One named schedule with an id, a status and a repeatExpression, holding its timed entries as
 * ClassDetail items in subList.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable
import java.util.ArrayList

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetClassDisable: BaseResponse(), Serializable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

    @SerializedName("name")
    var name: String = ""

    /**
     * Starts as an empty mutable list. Gson replaces it with the parsed array when the key is
     * present.
     */
    @SerializedName("subList")
    var subList: MutableList<ClassDetail> = ArrayList()
}
