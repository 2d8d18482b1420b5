/*
 * Holds a feedback submission whose eight string fields Gson writes under their annotated keys;
 * every field starts empty except feedbackTypeId.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class FeedBackRequest : BaseRequest() {
    @SerializedName("deviceId")
    var deviceId: String = ""

    @SerializedName("clientVersion")
    var clientVersion: String = ""

    /**
     * Defaults to the string "1", so a request built without setting a type still sends that
     * value.
     */
    @SerializedName("feedbackTypeId")
    var feedbackTypeId: String = "1"

    @SerializedName("content")
    var content: String = ""

    @SerializedName("phoneSystem")
    var phoneSystem: String = ""

    @SerializedName("phoneVersion")
    var phoneVersion: String = ""

    @SerializedName("phoneType")
    var phoneType: String = ""

    @SerializedName("url")
    var url: String = ""
}
