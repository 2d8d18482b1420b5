package sun.brasavel.base.main.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 设备当前状态信息
 */
class DeviceCurrentStatus : BaseResponse(), Serializable {
    /**
     * 是否在线，true 在线，false 不在线
     */
    @SerializedName("isOnline")
    var isOnline = false

    /**
     * 设备电量
     */
    @SerializedName("battery")
    var battery = -1

    /**
     * 设备时间戳
     */
    @SerializedName("currentTime")
    var currentTime = 0L

}
