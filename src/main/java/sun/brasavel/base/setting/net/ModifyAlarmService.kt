/*
 * Retrofit interface for replacing one alarm of a device.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyAlarmService {
    /**
     * The Long id is written in decimal, so device d1 and id 7 give things/devices/d1/alarm/7.
     */
    @PUT("things/devices/{deviceId}/alarm/{id}")
    fun modifyAlarm(
        @Path("deviceId") deviceId: String?,
        @Path("id") id: Long,
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>
}
