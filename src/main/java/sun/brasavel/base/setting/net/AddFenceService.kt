/*
 * Retrofit declares a POST to lbs/devices/{deviceId}/fences that carries a prebuilt request body,
 * with deviceId put into the path.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

interface AddFenceService {

    @POST("lbs/devices/{deviceId}/fences")
    fun addFence(@Path("deviceId") deviceId: String, @Body body: RequestBody): Observable<BaseApiResultData<Any>>

}
