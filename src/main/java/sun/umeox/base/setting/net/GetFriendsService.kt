/*
 * Retrofit interface with one GET call returning the friend contacts of a device, identified by
 * the id placed in the path.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFriends

interface GetFriendsService {
    @GET("things/devices/{deviceId}/contact/friends")
    fun getFriends(
        @Path("deviceId") deviceId: String
    ): Observable<BaseApiResultData<List<GetFriends>>>
}
