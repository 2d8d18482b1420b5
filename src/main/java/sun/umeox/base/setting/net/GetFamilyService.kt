/*
 * Retrofit interface with two GET calls. One returns the contacts of a device, addressed by id in
 * the path and narrowed by arbitrary query pairs. The other returns the list of users for the
 * current account.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.user.entity.UserInfo

interface GetFamilyService {
    @GET("things/devices/{deviceId}/contact")
    fun getFamilyMember(@Path("deviceId") deviceId: String, @QueryMap request: Map<String, String>):
            Observable<BaseApiResultData<List<GetFamily>>>

    @GET("account/member/me")
    fun getUserInfo(): Observable<BaseApiResultData<List<UserInfo>>>
}
