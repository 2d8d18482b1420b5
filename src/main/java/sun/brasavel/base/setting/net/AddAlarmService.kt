/*
 * Retrofit declares one call, a POST to things/devices/{deviceId}/alarm, with deviceId put into
 * the path and the prebuilt body sent as is, returned as a cold Observable.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

interface AddAlarmService {

    @POST("things/devices/{deviceId}/alarm")
    fun addAlarm(@Path("deviceId") deviceId: String, @Body body: RequestBody): Observable<BaseApiResultData<Any>>

}
