package sun.brasavel.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * Both calls decode into DeviceBean, once as a list and once as a single item.
 */
interface GetDeviceListService {
    /**
     * @Description:
     * 获取绑定设备列表
     */
    @f("ucenter/relation/devices")
    fun getDeviceList(): d_2<BaseApiResultData<List<DeviceBean>>>

    /**
     * Get alarm status.
     *
     * @param deviceId the device id
     * @return the call
     */
    @f("lbs/devices/{deviceId}/fences/getAlarmStatus")
    fun getAlarmStatus(
        @s_2("deviceId") deviceId: String
    ): d_2<BaseApiResultData<DeviceBean>>

}
