package sun.brasavel.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import retrofit2.http.QueryMap as u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Alarm

/**
 * Endpoint for one device's alarms; the result is a list, which may be empty.
 */
interface GetAlarmService {
    /*获取设备闹钟*/
    @f("things/devices/{deviceId}/alarm")
    fun getAlarm(
        @s_2("deviceId") deviceId: String, @u_2 map: Map<String, String>
    ): d_2<BaseApiResultData<List<Alarm>>>
}
