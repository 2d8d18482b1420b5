/*
 * Body fields for the join-channel call; requestBody, inherited from BaseRequest, is what the API
 * sends.
 */
package sun.brasavel.base.call.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class JoinChanelRequest : BaseRequest() {
    /**
     * status and type stay 0 if a caller never sets them.
     */
    @SerializedName("status")
    var status = 0

    @SerializedName("type")
    var type = 0

    @SerializedName("fromMemberId")
    var fromMemberId: String = ""

    @SerializedName("toMemberId")
    var toMemberId: String = ""

    @SerializedName("channel")
    var channel: String = ""
}
