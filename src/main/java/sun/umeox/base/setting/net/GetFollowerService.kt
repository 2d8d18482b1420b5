/*
 * Retrofit interface for the followers of one device. The id is inserted into the path, and each
 * map entry adds a query parameter.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFollower

interface GetFollowerService {
    @GET("ucenter/relation/devices/{deviceId}/followers")
    fun getFollower(
        @Path("deviceId") deviceId: String,
        @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<List<GetFollower>>>
}
