/*
 * Retrofit declaration of a DELETE on a device's locationFreq entry. deviceId and the numeric id
 * go in the path, and the caller's body is attached.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface DeleteLocationService {

    @HTTP(path = "lbs/devices/{deviceId}/locationFreq/{id}", method = "DELETE", hasBody = true)
    fun deleteLocation(
        @Path("deviceId") deviceId: String,
        @Path("id") id:Long,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any?>>
}
