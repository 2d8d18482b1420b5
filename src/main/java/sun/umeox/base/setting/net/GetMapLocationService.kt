/*
 * Retrofit interface for the home display location of a device. The id fills the path, and each
 * map entry is sent as a query parameter.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.HomeMapLocation

interface GetMapLocationService {

    @GET("things/devices/{deviceId}/home/display")
    fun locationDisplay(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<HomeMapLocation>>
}
