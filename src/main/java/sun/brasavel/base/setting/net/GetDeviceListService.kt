package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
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
    @GET("ucenter/relation/devices")
    fun getDeviceList(): Observable<BaseApiResultData<List<DeviceBean>>>

    /**
     * Get alarm status.
     *
     * @param deviceId the device id
     * @return the call
     */
    @GET("lbs/devices/{deviceId}/fences/getAlarmStatus")
    fun getAlarmStatus(
        @Path("deviceId") deviceId: String
    ): Observable<BaseApiResultData<DeviceBean>>

}
