package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName as JsonName

class UserFeedBackType : BaseResponse(), Serializable {

    @JsonName("isSelected")
    var isSelected: Boolean = false

    @JsonName("id")
    var id: Int = -100

    @JsonName("title")
    var title: String = ""
}
