/*
 * Holds one device's details as read from JSON by Gson, with an empty or zero default for every
 * field, and renders them all as one string in toString.
 */
package sun.brasavel.base.map.entity

import com.google.gson.annotations.SerializedName

/**
 * A plain mutable holder: Gson fills the fields after construction, so no constructor arguments
 * are needed.
 */
class DevicePositionInfo {

    /**
     * Each field's JSON key comes from its SerializedName annotation; absent keys keep the defaults below.
     */
    @SerializedName("specId")
    var specId:Int = 0

    @SerializedName("productId")
    var productId:Int = 0

    @SerializedName("sharingType")
    var sharingType:String = ""

    @SerializedName("productKey")
    var productKey:String = ""

    @SerializedName("productName")
    var productName:String = ""

    @SerializedName("deviceAvatar")
    var deviceAvatar:String = ""

    @SerializedName("deviceName")
    var deviceName:String = ""

    @SerializedName("deviceUuid")
    var deviceUuid:String = ""

    @SerializedName("deviceId")
    var deviceId:String = ""

    @SerializedName("deviceNickname")
    var deviceNickname:String = ""

    @SerializedName("lastBindTime")
    var lastBindTime:Long = 0

    @SerializedName("permission")
    var permission:Int = 0

    @SerializedName("holderId")
    var holderId:String = ""

    @SerializedName("holderAvatar")
    var holderAvatar:String = ""
    /**
     * Prints each field in declaration order under the label DeviceInfo, with string values and
     * permission wrapped in single quotes, e.g. permission='0' by default.
     */
    override fun toString(): String {
        return "DeviceInfo(specId=$specId, productId=$productId, sharingType='$sharingType', productKey='$productKey', productName='$productName', deviceAvatar='$deviceAvatar', deviceName='$deviceName', deviceUuid='$deviceUuid', deviceId='$deviceId', deviceNickname='$deviceNickname', lastBindTime=$lastBindTime, permission='$permission', holderId='$holderId', holderAvatar='$holderAvatar')"
    }

}
