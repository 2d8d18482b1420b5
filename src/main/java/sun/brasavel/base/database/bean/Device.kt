/*
 * ObjectBox entity for a message-style record. Its `json` column carries another Device serialized
 * by GsonUtil. setChatMsg fills that column and getChatMsg parses it back into a fresh object, so
 * a read only returns what an earlier write stored.
 */
package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import sun.brasavel.base.util.GsonUtil
import com.google.gson.annotations.SerializedName

@Entity
class Device {
    /**
     * ObjectBox treats an id of 0 as a new object and assigns a real id when it is put.
     */
    @Id
    @SerializedName("id")
    var id: Long = 0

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

    @SerializedName("msgTime")
    var msgTime: Long = 0

    /**
     * A Device stored here may itself have a filled `json`, so nested records become escaped JSON
     * inside JSON.
     */
    @SerializedName("json")
    var json: String = ""

    @SerializedName("direction")
    var direction: Int = 0

    @SerializedName("state")
    var state: Int = 0

    @SerializedName("length")
    var length: Int = 0

    override fun toString(): String {
        return "Device(id=$id, msgId=$msgId, imType=$imType, fromMemberId='$fromMemberId', " +
                "fromMemberNickname='$fromMemberNickname', fromMemberAvatar='$fromMemberAvatar', " +
                "toMemberId='$toMemberId', msgType=$msgType, msgBody='$msgBody', msgTime=$msgTime, "+
                "json='$json', direction=$direction, state=$state, length=$length)"
    }

    /**
     * The `as Device` cast throws if GsonUtil returns null or any other type.
     */
    fun getChatMsg(): Device {
        return GsonUtil.toClass(json, Device::class.java) as Device
    }

    /**
     * Overwrites any earlier payload. The passed object is stored as text, so later changes to it
     * are not seen here.
     */
    fun setChatMsg(chatMsg: Device) {
        this.json = GsonUtil.toJson(chatMsg)
    }
}
