package sun.brasavel.base.main.net

import c6.d_2
import m8.GET
import m8.Path
import m8.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateDetailData

/**
 * Same path as HeartRateService.getHeartRateData, so the same query map works with either.
 */
interface RateActivityService {

    @GET("health/devices/{deviceId}/heartRate")
    fun getHeartRateDetail(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): d_2<BaseApiResultData<HeartRateDetailData>>
}
