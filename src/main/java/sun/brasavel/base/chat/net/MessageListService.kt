/*
 * Retrofit declaration for GET things/devices/{deviceId}/im/message, with deviceId in the path and
 * map entries as query parameters.
 */
package sun.brasavel.base.chat.net

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import sun.brasavel.base.http.base.BaseApiResultData

interface MessageListService {
    @GET("things/devices/{deviceId}/im/message")
    fun getMessageList(
        @Path("deviceId") deviceId: String,
        @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<Any>>
}
