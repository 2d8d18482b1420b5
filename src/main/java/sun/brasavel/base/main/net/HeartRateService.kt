package sun.brasavel.base.main.net

import io.reactivex.Observable as d_2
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

/**
 * Paths are relative and are resolved against Constant.BASE_URL. Each deviceId argument fills its
 * {deviceId} placeholder.
 */
interface HeartRateService {

    /**
     * RateActivityService.getHeartRateDetail uses this same path, but decodes the result as
     * HeartRateDetailData.
     */
    @GET("health/devices/{deviceId}/heartRate")
    fun getHeartRateData(
        @Path("deviceId") deviceId: String, @QueryMap request: Map<String, String>
    ): d_2<BaseApiResultData<HeartRateInfo>>

    /**
     * The freq and alert paths each have a GET and a POST. Reads and writes share a path and
     * differ only by method.
     */
    @POST("things/devices/{deviceId}/heartRate/freq")
    fun modifyHeartRateFreq(
        @Path("deviceId") deviceId: String,
        @Body body: RequestBody
    ): d_2<BaseApiResultData<Any>>

    @POST("things/devices/{deviceId}/heartRate/alert")
    fun modifyHeartRateRange(
        @Path("deviceId") deviceId: String,
        @Body body: RequestBody
    ): d_2<BaseApiResultData<Any>>

    @GET("health/devices/{deviceId}/heartRate/latest")
    fun heartRateLatest(@Path("deviceId") deviceId: String): d_2<BaseApiResultData<HeartRateLatest>>

    @GET("things/devices/{deviceId}/heartRate/alert")
    fun heartRateAlert(@Path("deviceId") deviceId: String): d_2<BaseApiResultData<HeartRateAlert>>

    @GET("things/devices/{deviceId}/heartRate/freq")
    fun heartRateFreq(@Path("deviceId") deviceId: String): d_2<BaseApiResultData<HeartRateFreq>>

    @POST("health/devices/{deviceId}/heartRate/sendTest")
    fun sendHeartRateTest(@Path("deviceId") deviceId: String): d_2<BaseApiResultData<Any>>

}
