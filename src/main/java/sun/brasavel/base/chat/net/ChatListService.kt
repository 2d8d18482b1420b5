/*
 * Retrofit declaration for GET things/devices/{deviceId}/im/chat, where deviceId fills the path
 * and every map entry becomes a query parameter; the result arrives as an RxJava Observable.
 */
package sun.brasavel.base.chat.net

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import sun.brasavel.base.database.bean.ChatMsgBean
import sun.brasavel.base.http.base.BaseApiResultData

interface ChatListService {
    @GET("things/devices/{deviceId}/im/chat")
    fun getChatList(
        @Path("deviceId") deviceId: String,
        @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<List<ChatMsgBean>>>
}
