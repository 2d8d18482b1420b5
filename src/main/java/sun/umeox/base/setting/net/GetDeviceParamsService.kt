/*
 * Declares one Retrofit GET call that reads the settings of a single device. The device id fills
 * the path, and the result arrives as an Observable.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceParams

interface GetDeviceParamsService {
    @GET("things/devices/{deviceId}/setting")
    fun getParams(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<GetDeviceParams>>
}
