/*
 * Retrofit interface for the dashboard GET; deviceId fills the path and every map entry is sent as
 * a query parameter.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Dashboard

interface DashboardService {

    @GET("things/devices/{deviceId}/home/dashboard")
    fun getDashboard(
        @Path("deviceId") deviceId: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Observable<BaseApiResultData<Dashboard>>
}
