package sun.brasavel.base.setting.net

import m8.a_2
import m8.o_2
import m8.s_2
import q7.c0_2
import c6.d_2
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * deviceId fills the path segment, and the wifi data travels in the body.
 */
interface AddWifiService {

    @o_2("things/devices/{deviceId}/wifi")
    fun getWifi(@s_2("deviceId") deviceId:String,
        @a_2 request: c0_2): d_2<BaseApiResultData<Any>>
}
