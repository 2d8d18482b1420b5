package sun.brasavel.base.setting.net

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import okhttp3.RequestBody as c0_2
import io.reactivex.Observable as d_2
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
