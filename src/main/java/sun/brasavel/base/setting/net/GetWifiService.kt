/*
 * Retrofit interface for the device Wi-Fi GET endpoint.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.WiFiInfo

interface GetWifiService {
    /**
     * deviceId fills the path and each map entry becomes a query parameter, so device d1 with
     * {a=1} gives things/devices/d1/wifi?a=1.
     */
    @GET("things/devices/{deviceId}/wifi")
    fun getWifi(
        @Path("deviceId") deviceId: String?,
        @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<List<WiFiInfo>>>
}
