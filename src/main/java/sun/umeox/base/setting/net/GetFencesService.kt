package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import retrofit2.http.QueryMap as u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.Directions
import sun.brasavel.base.setting.entity.GetFence

interface GetFencesService {
    /**
     * Route lookup lives under a separate prefix from the per-device fence path below, yet both
     * use the same base URL.
     */
    @f("ucenter/gis/directions")
    fun getDirections(
        @u_2 map: Map<String, String>
    ): d_2<BaseApiResultData<Directions>>

    @f("lbs/devices/{deviceId}/fences")
    fun getFences(
        @s_2("deviceId") deviceId: String
    ): d_2<BaseApiResultData<List<GetFence>>>
}
