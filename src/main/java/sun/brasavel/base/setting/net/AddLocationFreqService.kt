package sun.brasavel.base.setting.net

import m8.a_2
import m8.o_2
import m8.s_2
import q7.c0_2
import c6.d_2
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * deviceId is substituted into the path. The body is the request's requestBody.
 */
interface AddLocationFreqService {

    @o_2("lbs/devices/{deviceId}/locationFreq")
    fun addLocationFreq(
        @s_2("deviceId") deviceId: String,
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

}
