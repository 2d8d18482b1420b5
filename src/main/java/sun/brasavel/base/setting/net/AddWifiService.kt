/*
 * Declares the single POST to things/devices/{deviceId}/wifi, with the device id in the path and
 * the wifi request as the body.
 */
package sun.brasavel.base.setting.net

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody
import io.reactivex.Observable
import sun.brasavel.base.http.base.BaseApiResultData

interface AddWifiService {

    @POST("things/devices/{deviceId}/wifi")
    fun getWifi(@Path("deviceId") deviceId:String,
        @Body request: RequestBody): Observable<BaseApiResultData<Any>>
}
