package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import retrofit2.http.QueryMap as u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.HomeMapLocation

interface GetMapLocationService {

    /**
     * The device id fills the path and the map is sent as query parameters; one display object is
     * returned.
     */
    @f("things/devices/{deviceId}/home/display")
    fun locationDisplay(
        @s_2("deviceId") deviceId: String,
        @u_2 request: Map<String, String>
    ): d_2<BaseApiResultData<HomeMapLocation>>
}
