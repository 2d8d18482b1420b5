/*
 * Retrofit declaration of the join-channel POST, returning an RxJava Observable of the wrapped
 * result.
 */
package sun.brasavel.base.call.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

/**
 * The deviceId path value fills things/devices/{deviceId}/joinChannel, and the body is sent as
 * given.
 */
interface JoinChannelService {

    //加入房间
    @POST(CallUrl.JOIN_CHANNEL+"{deviceId}/joinChannel")
    fun joinChannel(
        @Path(value = "deviceId") deviceId: String, @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

}
