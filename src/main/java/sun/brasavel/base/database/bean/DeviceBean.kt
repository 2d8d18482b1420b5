/*
 * ObjectBox entity that also parses from and writes to Gson, describing one bound device and its
 * latest reported status. The same object carries server data and UI-only flags such as selection
 * and animation state, and all of them are persisted and serialized alike. Serializable lets whole
 * instances travel through Java serialization, for example as Intent extras.
 */
package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Entity
class DeviceBean: Serializable {

    /**
     * Local ObjectBox key, separate from the string `deviceId` and `deviceUuid`. A value of 0
     * makes ObjectBox assign a new id on put.
     */
    @Id
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("specId")
    var specId: Int = 0

    @SerializedName("productId")
    var productId: Int = 0

    @SerializedName("sharingType")
    var sharingType: String = ""

    @SerializedName("productKey")
    var productKey: String = ""

    @SerializedName("productName")
    var productName: String = ""

    @SerializedName("deviceAvatar")
    var deviceAvatar: String = ""

    @SerializedName("deviceName")
    var deviceName: String = ""

    @SerializedName("deviceUuid")
    var deviceUuid: String = ""

    @SerializedName("deviceId")
    var deviceId: String = ""

    @SerializedName("deviceNickname")
    var deviceNickname: String = ""

    @SerializedName("lastBindTime")
    var lastBindTime: Long = 0

    @SerializedName("permission")
    var permission: Int = 0

    @SerializedName("holderId")
    var holderId: String = ""

    @SerializedName("holderAvatar")
    var holderAvatar: String = ""

    /**
     * Kept as a numeric Long, while `lastUpdateTime` below is text. Code reading both cannot
     * compare them without parsing.
     */
    @SerializedName("timetramp")
    var timetramp: Long = 0

    @SerializedName("lastUpdateTime")
    var lastUpdateTime: String = ""

    /**
     * Both coordinates default to 0.0. A device with no reported position therefore looks like one
     * at latitude 0, longitude 0.
     */
    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("latitude")
    var latitude: Double = 0.0

    /**
     * Defaults to 100, unlike the other numeric status fields. A device with no battery report
     * reads as full rather than empty.
     */
    @SerializedName("battery")
    var battery: Int = 100

    @SerializedName("onlineStatus")
    var onlineStatus: Int = 0

    @SerializedName("heartRate")
    var heartRate: Int = 0

    @SerializedName("stepValue")
    var stepValue: Int = 0

    /**
     * The four unread flags are independent booleans. Clearing one leaves the others as they are.
     */
    @SerializedName("isHaveUnreadChat")
    var isHaveUnreadChat: Boolean = false

    @SerializedName("isHaveUnreadVideo")
    var isHaveUnreadVideo: Boolean = false

    @SerializedName("isHaveUnreadCall")
    var isHaveUnreadCall: Boolean = false

    @SerializedName("isHaveUnreadNotify")
    var isHaveUnreadNotify: Boolean = false

    @SerializedName("alarmStatus")
    var alarmStatus: Int = 0

    /**
     * UI selection state, yet it is stored and serialized with the device data, so it survives a
     * save and reload.
     */
    @SerializedName("isSelected")
    var isSelected: Boolean = false

    @SerializedName("imageNeedAnimation")
    var imageNeedAnimation: Boolean = false

    @SerializedName("imageUpdateTime")
    var imageUpdateTime: Long = 0L

    @SerializedName("contactPhone")
    var contactPhone: String = ""

    /**
     * Builds one long readable line with the listed fields, meant for logging.
     */
    override fun toString(): String {
        return "DeviceBean(id=$id, specId=$specId, productId=$productId, sharingType='$sharingType', " +
                "productKey='$productKey', productName='$productName', deviceAvatar='$deviceAvatar', " +
                "deviceName='$deviceName', deviceUuid='$deviceUuid', deviceId='$deviceId', " +
                "deviceNickname='$deviceNickname', lastBindTime=$lastBindTime, permission=$permission, " +
                "holderId='$holderId', holderAvatar='$holderAvatar', timetramp=$timetramp, " +
                "lastUpdateTime='$lastUpdateTime', longitude=$longitude, latitude=$latitude, " +
                "battery=$battery, onlineStatus=$onlineStatus, heartRate=$heartRate, stepValue=$stepValue, " +
                "isHaveUnreadChat=$isHaveUnreadChat, isHaveUnreadVideo=$isHaveUnreadVideo, " +
                "isHaveUnreadCall=$isHaveUnreadCall, alarmStatus=$alarmStatus, isSelected=$isSelected, " +
                "imageNeedAnimation=$imageNeedAnimation, imageUpdateTime=$imageUpdateTime, contactPhone='$contactPhone')"
    }


}
