package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * ObjectBox entity that is also Serializable, so the same object can be stored and passed between
 * screens.
 */
@Entity
class DeviceBean: Serializable {

    @Id
    @JsonName("id")
    var id: Long = 0

    @JsonName("specId")
    var specId: Int = 0

    @JsonName("productId")
    var productId: Int = 0

    @JsonName("sharingType")
    var sharingType: String = ""

    @JsonName("productKey")
    var productKey: String = ""

    @JsonName("productName")
    var productName: String = ""

    @JsonName("deviceAvatar")
    var deviceAvatar: String = ""

    @JsonName("deviceName")
    var deviceName: String = ""

    @JsonName("deviceUuid")
    var deviceUuid: String = ""

    @JsonName("deviceId")
    var deviceId: String = ""

    @JsonName("deviceNickname")
    var deviceNickname: String = ""

    @JsonName("lastBindTime")
    var lastBindTime: Long = 0

    @JsonName("permission")
    var permission: Int = 0

    @JsonName("holderId")
    var holderId: String = ""

    @JsonName("holderAvatar")
    var holderAvatar: String = ""

    /**
     * Name kept as spelled because it is the JSON key; renaming the property breaks the mapping
     * unless the annotation keeps the old key.
     */
    @JsonName("timetramp")
    var timetramp: Long = 0

    /**
     * Held as a String, unlike timetramp and lastBindTime, which are Long.
     */
    @JsonName("lastUpdateTime")
    var lastUpdateTime: String = ""

    @JsonName("longitude")
    var longitude: Double = 0.0

    @JsonName("latitude")
    var latitude: Double = 0.0

    /**
     * Defaults to 100, not 0, so a device with no battery reading yet does not appear as empty.
     */
    @JsonName("battery")
    var battery: Int = 100

    @JsonName("onlineStatus")
    var onlineStatus: Int = 0

    @JsonName("heartRate")
    var heartRate: Int = 0

    @JsonName("stepValue")
    var stepValue: Int = 0

    @JsonName("isHaveUnreadChat")
    var isHaveUnreadChat: Boolean = false

    @JsonName("isHaveUnreadVideo")
    var isHaveUnreadVideo: Boolean = false

    @JsonName("isHaveUnreadCall")
    var isHaveUnreadCall: Boolean = false

    @JsonName("isHaveUnreadNotify")
    var isHaveUnreadNotify: Boolean = false

    @JsonName("alarmStatus")
    var alarmStatus: Int = 0

    /**
     * isSelected and imageNeedAnimation are carried in the same annotated fields as the server
     * data, so they are stored and serialized along with it.
     */
    @JsonName("isSelected")
    var isSelected: Boolean = false

    @JsonName("imageNeedAnimation")
    var imageNeedAnimation: Boolean = false

    @JsonName("imageUpdateTime")
    var imageUpdateTime: Long = 0L

    @JsonName("contactPhone")
    var contactPhone: String = ""

    /**
     * isHaveUnreadNotify is left out of this string.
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
