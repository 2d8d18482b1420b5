package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

class FeedBackRequest : BaseRequest() {
    @FieldName("deviceId")
    var deviceId: String = ""

    @FieldName("clientVersion")
    var clientVersion: String = ""

    /**
     * feedbackTypeId defaults to "1", so feedback that never sets a type still sends that value;
     * the other fields default to empty strings.
     */
    @FieldName("feedbackTypeId")
    var feedbackTypeId: String = "1"

    @FieldName("content")
    var content: String = ""

    @FieldName("phoneSystem")
    var phoneSystem: String = ""

    @FieldName("phoneVersion")
    var phoneVersion: String = ""

    @FieldName("phoneType")
    var phoneType: String = ""

    @FieldName("url")
    var url: String = ""
}
