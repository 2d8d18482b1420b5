/*
 * Response naming a document by its url and key name, both empty when absent.
 */
package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class PrivacyPolicy : BaseResponse(), Serializable {

    @SerializedName("url")
    var url = ""

    @SerializedName("keyName")
    var keyName = ""
}
