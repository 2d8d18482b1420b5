/*
 * Retrofit declaration for POST things/devices/{deviceId}/im/chat, the same path as the chat list
 * GET, sending a prepared RequestBody.
 */
package sun.brasavel.base.chat.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.RequestBody

import sun.brasavel.base.chat.bean.SendChat
import sun.brasavel.base.http.base.BaseApiResultData

interface SendChatService {
    @POST("things/devices/{deviceId}/im/chat")
    fun sendChatMsg(
        @Path("deviceId") deviceId: String,
        @Body requestBody: RequestBody
    ): Observable<BaseApiResultData<SendChat>>
}
