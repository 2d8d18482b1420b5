package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import retrofit2.http.QueryMap as u_2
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
