package sun.brasavel.base.map.entity

import com.google.gson.annotations.SerializedName as b_2

class DevicePositionInfo {

    /**
     * Each field's JSON key comes from its b_2 annotation; absent keys keep the defaults below.
     */
    @b_2("specId")
    var specId:Int = 0

    @b_2("productId")
    var productId:Int = 0

    @b_2("sharingType")
    var sharingType:String = ""

    @b_2("productKey")
    var productKey:String = ""

    @b_2("productName")
    var productName:String = ""

    @b_2("deviceAvatar")
    var deviceAvatar:String = ""

    @b_2("deviceName")
    var deviceName:String = ""

    @b_2("deviceUuid")
    var deviceUuid:String = ""

    @b_2("deviceId")
    var deviceId:String = ""

    @b_2("deviceNickname")
    var deviceNickname:String = ""

    /**
     * Defaults to zero when the response omits it.
     */
    @b_2("lastBindTime")
    var lastBindTime:Long = 0

    @b_2("permission")
    var permission:Int = 0

    @b_2("holderId")
    var holderId:String = ""

    @b_2("holderAvatar")
    var holderAvatar:String = ""
    /**
     * Reports the class as DeviceInfo and quotes permission although it is an Int.
     */
    override fun toString(): String {
        return "DeviceInfo(specId=$specId, productId=$productId, sharingType='$sharingType', productKey='$productKey', productName='$productName', deviceAvatar='$deviceAvatar', deviceName='$deviceName', deviceUuid='$deviceUuid', deviceId='$deviceId', deviceNickname='$deviceNickname', lastBindTime=$lastBindTime, permission='$permission', holderId='$holderId', holderAvatar='$holderAvatar')"
    }

}
