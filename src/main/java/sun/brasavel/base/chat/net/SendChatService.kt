package sun.brasavel.base.chat.net

import c6.Observable

import m8.Body
import m8.POST
import m8.Path

import q7.RequestBody

import sun.brasavel.base.chat.bean.SendChat
import sun.brasavel.base.http.base.BaseApiResultData

interface SendChatService {
    /**
     * Same path as the chat-list GET; only the method differs.
     */
    @POST("things/devices/{deviceId}/im/chat")
    fun sendChatMsg(
        @Path("deviceId") deviceId: String,
        @Body requestBody: RequestBody
    ): Observable<BaseApiResultData<SendChat>>
}
