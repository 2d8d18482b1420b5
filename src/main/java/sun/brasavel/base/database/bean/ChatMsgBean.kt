package sun.brasavel.base.database.bean

import android.provider.BaseColumns
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Plain model with no persistence annotation; implements BaseColumns only as a marker, so the
 * `_id` name lines up with the Android provider column convention. Serializable lets it travel in
 * Intents or Bundles.
 */
class ChatMsgBean : BaseColumns, Serializable {
    @JsonName("_id")
    var _id: Long = 0

    @JsonName("msgId")
    var msgId: Long = 0

    @JsonName("imType")
    var imType: Int = 0

    @JsonName("fromMemberId")
    var fromMemberId: String = ""

    @JsonName("fromMemberNickname")
    var fromMemberNickname: String = ""

    @JsonName("fromMemberAvatar")
    var fromMemberAvatar: String = ""

    @JsonName("toMemberId")
    var toMemberId: String = ""

    @JsonName("msgType")
    var msgType: Int = 0

    @JsonName("msgBody")
    var msgBody: String = ""

    @JsonName("subMsgBody")
    var subMsgBody: String = ""

    @JsonName("msgTime")
    var msgTime: Long = 0

    @JsonName("direction")
    var direction: Int = 0

    @JsonName("state")
    var state: Int = 0

    @JsonName("length")
    var length: Int = 0

    /**
     * subMsgBody is left out of this string, so two messages differing only there print the same.
     */
    override fun toString(): String {
        return "ChatMsgBean(_id=$_id, msgId=$msgId, imType=$imType, fromMemberId='$fromMemberId', " +
                "fromMemberNickname='$fromMemberNickname', fromMemberAvatar='$fromMemberAvatar', " +
                "toMemberId='$toMemberId', msgType=$msgType, msgBody='$msgBody', msgTime=$msgTime, "+
                "direction=$direction, state=$state, length=$length)"
    }
}
