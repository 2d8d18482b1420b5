/*
 * Holds the call credentials returned by the token endpoint, filled by Gson through the
 * SerializedName keys and marked Serializable.
 */
package sun.brasavel.base.call.entity

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class VoipToken : Serializable {
    @SerializedName("rtmFromMemberId")
    var rtmFromMemberId: String = ""

    @SerializedName("rtmToMemberId")
    var rtmToMemberId: String = ""

    @SerializedName("rtcMemberId")
    var rtcMemberId = 0

    @SerializedName("channel")
    var channel: String = ""

    @SerializedName("rtmToken")
    var rtmToken: String = ""

    @SerializedName("channelToken")
    var channelToken: String = ""

    /**
     * Kept as raw text; nothing here parses or compares it.
     */
    @SerializedName("expiredTime")
    var expiredTime: String = ""

    override fun toString(): String {
        return "VoipToken(rtmFromMemberId='$rtmFromMemberId', rtmToMemberId='$rtmToMemberId', rtcMemberId=$rtcMemberId, channel='$channel', rtmToken='$rtmToken', channelToken='$channelToken', expiredTime='$expiredTime')"
    }

}
