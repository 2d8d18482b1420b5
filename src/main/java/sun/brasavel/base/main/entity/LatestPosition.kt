/*
 * Latest reported device position: update time, latitude and longitude, battery, online status and
 * a success flag, serializable and printed as JSON through BaseResponse.toString.
 */
package sun.brasavel.base.main.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class LatestPosition : BaseResponse(), Serializable {

    /**
     * 最新位置上报时间
     */
    @SerializedName("lastUpdateTime")
    var lastUpdateTime = ""

    /**
     * 纬度
     */
    @SerializedName("latitude")
    var latitude: Double = 0.0

    /**
     * 经度
     */
    @SerializedName("longitude")
    var longitude: Double = 0.0

    /**
     * 设备电量
     */
    @SerializedName("battery")
    var battery: Int = 0

    /**
     * A numeric online status, where DeviceCurrentStatus uses a boolean instead; zero by default.
     */
    @SerializedName("onlineStatus")
    var onlineStatus: Int = 0

    /**
     *  1 请求成功 0 请求失败
     */
    @SerializedName("successFlag")
    var successFlag: Boolean = false

}
