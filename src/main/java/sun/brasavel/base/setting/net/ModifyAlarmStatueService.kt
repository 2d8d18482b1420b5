/*
 * Retrofit interface for setting one alarm's status on a device.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyAlarmStatueService {
    /**
     * Device d1 and id 7 give PUT things/devices/d1/alarm/7/status with the given body.
     */
    @PUT("things/devices/{deviceId}/alarm/{id}/status")
    fun modifyAlarm(
        @Path("deviceId") deviceId: String?,
        @Path("id") id: Long,
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>
}
