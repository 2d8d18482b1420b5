package sun.umeox.base.setting.net

import c6.d_2
import m8.f
import m8.s_2
import m8.u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFollower

interface GetFollowerService {
    /**
     * The device id fills the path and the map is sent as query parameters.
     */
    @f("ucenter/relation/devices/{deviceId}/followers")
    fun getFollower(
        @s_2("deviceId") deviceId: String,
        @u_2 request: Map<String, String>
    ): d_2<BaseApiResultData<List<GetFollower>>>
}
