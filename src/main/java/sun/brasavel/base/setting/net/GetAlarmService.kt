/*
 * Declares the Retrofit GET endpoint that fetches a device's alarm list, putting deviceId into the
 * path and sending each map entry as a query parameter.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Alarm

interface GetAlarmService {
    /*获取设备闹钟*/
    @GET("things/devices/{deviceId}/alarm")
    fun getAlarm(
        @Path("deviceId") deviceId: String, @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<List<Alarm>>>
}
