package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response holding a policy url and its keyName, both empty by default.
 */
class PrivacyPolicy : BaseResponse(), Serializable {

    @JsonName("url")
    var url = ""

    @JsonName("keyName")
    var keyName = ""
}
