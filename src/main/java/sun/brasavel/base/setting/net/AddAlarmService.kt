package sun.brasavel.base.setting.net

import c6.d_2

import m8.Body
import m8.POST
import m8.Path

import q7.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

/**
 * POST creates an alarm under the device given by the path.
 */
interface AddAlarmService {

    @POST("things/devices/{deviceId}/alarm")
    fun addAlarm(@Path("deviceId") deviceId: String, @Body body: RequestBody): d_2<BaseApiResultData<Any>>

}
