/*
 * Declares the single POST endpoint for location frequency. The device id is substituted into the
 * lbs path and the request is sent as the raw body.
 */
package sun.brasavel.base.setting.net

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody
import io.reactivex.Observable
import sun.brasavel.base.http.base.BaseApiResultData

interface AddLocationFreqService {

    @POST("lbs/devices/{deviceId}/locationFreq")
    fun addLocationFreq(
        @Path("deviceId") deviceId: String,
        @Body request: RequestBody
    ): Observable<BaseApiResultData<Any>>

}
