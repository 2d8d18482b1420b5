/*
 * Declares the Retrofit POST endpoints behind AddFollowerByAccountApi. Each puts the device id
 * into the URL path, sends a prebuilt RequestBody and emits a BaseApiResultData with untyped data.
 */
package sun.brasavel.base.setting.net

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody
import io.reactivex.Observable
import sun.brasavel.base.http.base.BaseApiResultData

interface AddFollowerByAccountService {

    @POST("ucenter/relation/devices/{deviceId}/followers/addByAccount")
    fun addFollowerByAccount(
        @Path("deviceId") deviceId: String,
        @Body request: RequestBody
    ): Observable<BaseApiResultData<Any>>

    /**
     * Differs from addFollowerByAccount only by the fusion segment in the path.
     */
    @POST("ucenter/fusion/relation/devices/{deviceId}/followers/addByAccount")
    fun hubbleAddFollowerByAccount(
        @Path("deviceId") deviceId: String,
        @Body request: RequestBody
    ): Observable<BaseApiResultData<Any>>

    /**
     * Routed under things rather than ucenter, with the same deviceId substitution.
     */
    @POST("things/devices/{deviceId}/contact")
    fun addContact(
        @Path("deviceId") deviceId: String,
        @Body request: RequestBody
    ): Observable<BaseApiResultData<Any>>

}
