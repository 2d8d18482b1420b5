package sun.brasavel.base.call.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Channel stays empty unless the caller sets it.
 */
class TokenRequest : BaseRequest() {
    @b_2("fromMemberId")
    var fromMemberId: String = ""

    @b_2("toMemberId")
    var toMemberId: String = ""

    @b_2("channel")
    var channel: String = ""
}
