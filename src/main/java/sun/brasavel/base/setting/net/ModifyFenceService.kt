/*
 * Declares the Retrofit PUT for one fence; device "d1" and id 7 give the relative path
 * lbs/devices/d1/fences/7, resolved against the Retrofit base URL.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyFenceService {

    @PUT("lbs/devices/{deviceId}/fences/{id}")
    fun modifyFence(@Path("deviceId") deviceId: String, @Path("id") id: Long, @Body body: RequestBody):
            Observable<BaseApiResultData<Any>>
}
