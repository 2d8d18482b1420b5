/*
 * Body fields for the token call, sent through the inherited requestBody.
 */
package sun.brasavel.base.call.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class TokenRequest : BaseRequest() {
    @SerializedName("fromMemberId")
    var fromMemberId: String = ""

    @SerializedName("toMemberId")
    var toMemberId: String = ""

    /**
     * OutViewModel.getToken never sets this, so it keeps its empty default there.
     */
    @SerializedName("channel")
    var channel: String = ""
}
