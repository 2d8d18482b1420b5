package sun.brasavel.base.setting.net

import c6.d_2

import m8.Body
import m8.POST
import m8.Path

import q7.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

/**
 * POST adds a fence to the device in the path.
 */
interface AddFenceService {

    @POST("lbs/devices/{deviceId}/fences")
    fun addFence(@Path("deviceId") deviceId: String, @Body body: RequestBody): d_2<BaseApiResultData<Any>>

}
