package sun.brasavel.base.main.net

import c6.d_2
import m8.GET
import m8.Path
import m8.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateDetailData

/**
 * The response is decoded as HeartRateDetailData, the same type RateActivityService returns.
 */
interface UpDateRateService {

    @GET("holderHeartRate/sendTest")
    fun updateRate(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): d_2<BaseApiResultData<HeartRateDetailData>>
}
