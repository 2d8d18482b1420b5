/*
 * Retrofit interface with two GET calls. One fetches directions built purely from query pairs
 * under the ucenter path. The other fetches the list of fences stored for one device.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.Directions
import sun.brasavel.base.setting.entity.GetFence

interface GetFencesService {
    @GET("ucenter/gis/directions")
    fun getDirections(
        @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<Directions>>

    @GET("lbs/devices/{deviceId}/fences")
    fun getFences(
        @Path("deviceId") deviceId: String
    ): Observable<BaseApiResultData<List<GetFence>>>
}
