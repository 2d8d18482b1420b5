/*
 * Declares a Retrofit GET on the same path as HeartRateService.getHeartRateData, but its reply is
 * parsed as HeartRateDetailData, with query parameters taken from the caller's map.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateDetailData

interface RateActivityService {

    @GET("health/devices/{deviceId}/heartRate")
    fun getHeartRateDetail(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<HeartRateDetailData>>
}
