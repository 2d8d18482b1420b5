/*
 * Retrofit interface for two device lookups: the latest position, under an lbs path with query
 * parameters from the caller, and the current status, under a things path with only the deviceId.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition

interface GetLatestLocationService {
    @GET("lbs/devices/{deviceId}/position/latest")
    fun getLatestPosition(
        @Path("deviceId") deviceId: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Observable<BaseApiResultData<LatestPosition>>

    @GET("things/devices/{deviceId}/getCurrentStatus")
    fun getDeviceCurrentStatus(@Path("deviceId") deviceId: String):
            Observable<BaseApiResultData<DeviceCurrentStatus>>
}
