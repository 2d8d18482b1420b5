/*
 * Declares the Retrofit PUT for a device's location-frequency entry; device "d1" and id 3 give
 * lbs/devices/d1/locationFreq/3, with the body sent as given.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyLocationService {

    @PUT("lbs/devices/{deviceId}/locationFreq/{id}")
    fun modifyLocation(@Path("deviceId") deviceId: String, @Path("id") id: Long, @Body body: RequestBody):
            Observable<BaseApiResultData<Any>>
}
