/*
 * Declares one Retrofit GET on the holderHeartRate/sendTest path. It takes a device id and a query
 * map and expects BaseApiResultData<HeartRateDetailData> back.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateDetailData

interface UpDateRateService {

    @GET("holderHeartRate/sendTest")
    fun updateRate(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<HeartRateDetailData>>
}
