package sun.brasavel.base.chat.net

import c6.Observable

import m8.GET
import m8.Path
import m8.QueryMap

import sun.brasavel.base.http.base.BaseApiResultData

interface MessageListService {
    /**
     * Request fields are appended as query parameters on this device path.
     */
    @GET("things/devices/{deviceId}/im/message")
    fun getMessageList(
        @Path("deviceId") deviceId: String,
        @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<Any>>
}
