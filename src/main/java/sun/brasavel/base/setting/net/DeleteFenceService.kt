/*
 * Declares the fence DELETE. hasBody is true but there is no @Body parameter, so Retrofit sends an
 * empty request body.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.HTTP
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface DeleteFenceService {

    @HTTP(path = "lbs/devices/{deviceId}/fences/{id}", method = "DELETE", hasBody = true)
    fun deleteFence(
        @Path("deviceId") deviceId: String,
        @Path("id") id: Long,
    ): Observable<BaseApiResultData<Any?>>
}
