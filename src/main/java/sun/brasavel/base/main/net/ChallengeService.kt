/*
 * Retrofit declarations for the challenge endpoints under things/devices/{deviceId}/challenge;
 * each call returns an Observable wrapping a BaseApiResultData, and Retrofit makes no request
 * until it is subscribed.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.entity.Journal

interface ChallengeService {

    @GET("things/devices/{deviceId}/challenge/setting")
    fun getChallengeSettingData(
        @Path("deviceId") deviceId: String
    ): Observable<BaseApiResultData<List<ChallengeSetting>>>

    /**
     * Same path as the GET above; POST with a prebuilt RequestBody creates a setting rather than
     * reading the list.
     */
    @POST("things/devices/{deviceId}/challenge/setting")
    fun addChallengeSettingData(
        @Path("deviceId") deviceId: String, @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    /**
     * 更新挑战
     */
    @PUT("things/devices/{deviceId}/challenge/setting/{id}")
    fun modifyChallengeSetting(
        @Path("deviceId") deviceId: String,
        @Path("id") id: Long,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    /**
     * 更新挑战状态
     */
    @PUT("things/devices/{deviceId}/challenge/setting/{id}/status")
    fun modifyChallengeStatus(
        @Path("deviceId") deviceId: String,
        @Path("id") id: Long,
        @Body body: RequestBody,
    ): Observable<BaseApiResultData<Any>>

    /**
     * Shares its path with the PUT that edits a setting, so the HTTP method alone decides between
     * update and removal.
     */
    @DELETE("things/devices/{deviceId}/challenge/setting/{id}")
    fun deleteChallenge(
        @Path("deviceId") deviceId: String,
        @Path("id") id: Long,
    ): Observable<BaseApiResultData<Any>>

    /**
     * Each map entry becomes one query parameter; the path ends in page, and the paging keys are
     * whatever the caller's map holds.
     */
    @GET("things/devices/{deviceId}/challenge/record/page")
    fun challengeJournal(
        @Path("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Observable<BaseApiResultData<Journal>>

}
