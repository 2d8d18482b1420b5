package sun.brasavel.base.main.net

import c6.d_2
import m8.GET
import m8.Path
import m8.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Sport

/**
 * deviceId fills the path segment. Every other parameter travels in the query map.
 */
interface SportService {

    @GET("health/devices/{deviceId}/step/getByDate")
    fun getSportData(
        @Path("deviceId") deviceId: String, @QueryMap request: Map<String, String>
    ): d_2<BaseApiResultData<Sport>>


}
