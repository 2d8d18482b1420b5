package sun.brasavel.base.setting.net

import m8.a_2
import m8.o_2
import q7.c0_2
import c6.d_2
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * Both calls carry no path parameters, so the device is identified only by the body.
 */
interface AddFollowerService {

    @o_2("ucenter/relation/devices/followByCode")
    fun addFollower(
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

    /**
     * Unlike its sibling, this path begins with a slash.
     */
    @o_2("/ucenter/fusion/relation/devices/followByCode")
    fun addHubbleFollower(
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

}
