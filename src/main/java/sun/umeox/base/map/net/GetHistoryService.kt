package sun.umeox.base.map.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.History

/**
 * One device's positions on one day (query "locDate"). The first commit names no path for it; this
 * one sits beside "lbs/devices/{deviceId}/position/latest".
 */
interface GetHistoryService {
    @GET("lbs/devices/{deviceId}/position/history")
    fun getHistory(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<MutableList<History>>>
}
