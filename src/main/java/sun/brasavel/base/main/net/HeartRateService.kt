/*
 * Declares the Retrofit endpoints for heart-rate data, each returning an RxJava Observable of
 * BaseApiResultData. The {deviceId} segment in every path is filled from the @Path argument. Reads
 * use GET, some with a query map, while changes use POST with a raw OkHttp RequestBody.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap
import okhttp3.RequestBody
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateAlert
import sun.brasavel.base.main.entity.HeartRateFreq
import sun.brasavel.base.main.entity.HeartRateInfo
import sun.brasavel.base.main.entity.HeartRateLatest

interface HeartRateService {

    /**
     * Each QueryMap entry becomes a query parameter, so the keys produced by the caller's map
     * decide what the server is asked to filter on.
     */
    @GET("health/devices/{deviceId}/heartRate")
    fun getHeartRateData(
        @Path("deviceId") deviceId: String, @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<HeartRateInfo>>

    @POST("things/devices/{deviceId}/heartRate/freq")
    fun modifyHeartRateFreq(
        @Path("deviceId") deviceId: String,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    /**
     * Shares its path with heartRateAlert below; only POST versus GET differs.
     */
    @POST("things/devices/{deviceId}/heartRate/alert")
    fun modifyHeartRateRange(
        @Path("deviceId") deviceId: String,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    @GET("health/devices/{deviceId}/heartRate/latest")
    fun heartRateLatest(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<HeartRateLatest>>

    @GET("things/devices/{deviceId}/heartRate/alert")
    fun heartRateAlert(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<HeartRateAlert>>

    @GET("things/devices/{deviceId}/heartRate/freq")
    fun heartRateFreq(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<HeartRateFreq>>

    @POST("health/devices/{deviceId}/heartRate/sendTest")
    fun sendHeartRateTest(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<Any>>

}
