/*
 * One feedback choice with an id, a title and a selection flag, bound to a checkbox row by
 * FeedBackAdapter.
 */
package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class UserFeedBackType : BaseResponse(), Serializable {

    @SerializedName("isSelected")
    var isSelected: Boolean = false

    /**
     * Stays -100 when the JSON carries no id.
     */
    @SerializedName("id")
    var id: Int = -100

    @SerializedName("title")
    var title: String = ""
}
