package sun.brasavel.base.call.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Body for the join call; status and type default to zero when the caller leaves them unset.
 */
class JoinChanelRequest : BaseRequest() {
    @b_2("status")
    var status = 0

    @b_2("type")
    var type = 0

    @b_2("fromMemberId")
    var fromMemberId: String = ""

    @b_2("toMemberId")
    var toMemberId: String = ""

    @b_2("channel")
    var channel: String = ""
}
