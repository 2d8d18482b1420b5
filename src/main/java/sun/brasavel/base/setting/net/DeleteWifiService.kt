/*
 * Retrofit declaration of a DELETE on things/devices/{deviceId}/wifi/{id}. Retrofit URL-encodes
 * both path values and sends the RequestBody as the message body.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData

interface DeleteWifiService {
    @HTTP(path = "things/devices/{deviceId}/wifi/{id}", method = "DELETE", hasBody = true)
    fun deleteWifi(
        @Path("deviceId") deviceId: String,
        @Path("id") id: Long,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any?>>
}
