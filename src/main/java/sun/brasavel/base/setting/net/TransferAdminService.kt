/*
 * Declares the Retrofit POST used by TransferAdminApi, where deviceId "42" gives
 * "ucenter/relation/devices/42/transferAdmin" under the base URL.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

interface TransferAdminService {

    @POST("ucenter/relation/devices/{deviceId}/transferAdmin")
    fun transferAdmin(
        @Path("deviceId") deviceId: String,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>
}
