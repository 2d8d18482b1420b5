package sun.brasavel.base.call.net

import c6.d_2

import m8.Body
import m8.POST
import m8.Path

import q7.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

/**
 * The device id fills the path segment, giving things/devices/{deviceId}/joinChannel.
 */
interface JoinChannelService {

    //加入房间
    @POST(CallUrl.JOIN_CHANNEL+"{deviceId}/joinChannel")
    fun joinChannel(
        @Path(value = "deviceId") deviceId: String, @Body body: RequestBody
    ): d_2<BaseApiResultData<Any>>

}
