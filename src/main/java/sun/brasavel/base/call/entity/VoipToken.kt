package sun.brasavel.base.call.entity

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the tokens returned for a call; each field is filled from the JSON key named in its
 * annotation, and absent keys keep the empty string or zero.
 */
class VoipToken : Serializable {
    @b_2("rtmFromMemberId")
    var rtmFromMemberId: String = ""

    @b_2("rtmToMemberId")
    var rtmToMemberId: String = ""

    @b_2("rtcMemberId")
    var rtcMemberId = 0

    @b_2("channel")
    var channel: String = ""

    @b_2("rtmToken")
    var rtmToken: String = ""

    @b_2("channelToken")
    var channelToken: String = ""

    @b_2("expiredTime")
    var expiredTime: String = ""

    override fun toString(): String {
        return "VoipToken(rtmFromMemberId='$rtmFromMemberId', rtmToMemberId='$rtmToMemberId', rtcMemberId=$rtcMemberId, channel='$channel', rtmToken='$rtmToken', channelToken='$channelToken', expiredTime='$expiredTime')"
    }

}
