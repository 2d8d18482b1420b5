/*
 * Holds one chat message as a plain mutable bean with no logic beyond defaults and a text dump.
 * Each SerializedName key matches its property name, so Gson maps JSON keys one to one.
 * BaseColumns ties it to Android's row-id convention, and Serializable lets an instance travel
 * through Java serialization.
 */
package sun.brasavel.base.database.bean

import android.provider.BaseColumns
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class ChatMsgBean : BaseColumns, Serializable {
    /**
     * Named `_id` to match the BaseColumns._ID column name, so the value lines up with Android's
     * row-id convention.
     */
    @SerializedName("_id")
    var _id: Long = 0

    @SerializedName("msgId")
    var msgId: Long = 0

    @SerializedName("imType")
    var imType: Int = 0

    @SerializedName("fromMemberId")
    var fromMemberId: String = ""

    @SerializedName("fromMemberNickname")
    var fromMemberNickname: String = ""

    @SerializedName("fromMemberAvatar")
    var fromMemberAvatar: String = ""

    @SerializedName("toMemberId")
    var toMemberId: String = ""

    @SerializedName("msgType")
    var msgType: Int = 0

    @SerializedName("msgBody")
    var msgBody: String = ""

    @SerializedName("subMsgBody")
    var subMsgBody: String = ""

    @SerializedName("msgTime")
    var msgTime: Long = 0

    @SerializedName("direction")
    var direction: Int = 0

    @SerializedName("state")
    var state: Int = 0

    @SerializedName("length")
    var length: Int = 0

    /**
     * Builds a single readable line of the message's state for logs.
     */
    override fun toString(): String {
        return "ChatMsgBean(_id=$_id, msgId=$msgId, imType=$imType, fromMemberId='$fromMemberId', " +
                "fromMemberNickname='$fromMemberNickname', fromMemberAvatar='$fromMemberAvatar', " +
                "toMemberId='$toMemberId', msgType=$msgType, msgBody='$msgBody', msgTime=$msgTime, "+
                "direction=$direction, state=$state, length=$length)"
    }
}
