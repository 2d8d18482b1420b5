/*
 * Declares a Retrofit PUT on the status sub-resource; device "d1" and id 3 give
 * lbs/devices/d1/locationFreq/3/status, a separate path from the plain locationFreq update.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyLocationStatueService {
    @PUT("lbs/devices/{deviceId}/locationFreq/{id}/status")
    fun modifyLocationStatus(@Path("deviceId") deviceId: String, @Path("id") id: Long , @Body body: RequestBody):
            Observable<BaseApiResultData<Any>>
}
