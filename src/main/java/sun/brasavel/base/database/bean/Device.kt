package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import sun.brasavel.base.util.GsonUtil
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The ObjectBox entity keeps the flat columns and also a JSON copy in `json`; the two are not
 * synced automatically.
 */
@Entity
class Device {
    @Id
    @JsonName("id")
    var id: Long = 0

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

    @JsonName("msgTime")
    var msgTime: Long = 0

    /**
     * Filled only by setChatMsg; stays empty until that is called.
     */
    @JsonName("json")
    var json: String = ""

    @JsonName("direction")
    var direction: Int = 0

    @JsonName("state")
    var state: Int = 0

    @JsonName("length")
    var length: Int = 0

    override fun toString(): String {
        return "Device(id=$id, msgId=$msgId, imType=$imType, fromMemberId='$fromMemberId', " +
                "fromMemberNickname='$fromMemberNickname', fromMemberAvatar='$fromMemberAvatar', " +
                "toMemberId='$toMemberId', msgType=$msgType, msgBody='$msgBody', msgTime=$msgTime, "+
                "json='$json', direction=$direction, state=$state, length=$length)"
    }

    /**
     * Parses `json` into a new Device rather than returning this. An empty or malformed `json`
     * fails here or yields no usable object, so call setChatMsg first.
     */
    fun getChatMsg(): Device {
        return GsonUtil.toClass(json, Device::class.java) as Device
    }

    /**
     * Serializes the whole argument, including its own `json` field, so storing an object that
     * already holds JSON nests one copy inside the other.
     */
    fun setChatMsg(chatMsg: Device) {
        this.json = GsonUtil.toJson(chatMsg)
    }
}
