/*
 * Declares the Retrofit PUT for a device's Wi-Fi entry under the things prefix; device "d1" and id
 * 2 give things/devices/d1/wifi/2, with the body sent unchanged.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyWifiService {
    @PUT("things/devices/{deviceId}/wifi/{id}")
    fun modifyWifi(@Path("deviceId") deviceId: String,
                   @Path("id") id: Long,
                   @Body body: RequestBody): Observable<BaseApiResultData<Any>>
}
