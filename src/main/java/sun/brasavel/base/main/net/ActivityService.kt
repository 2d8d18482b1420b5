/*
 * Retrofit interface for the reward total; deviceId is substituted into the relative path, which
 * resolves against the client's base URL.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.TotalReward

interface ActivityService {

    @GET("things/devices/{deviceId}/challenge/reward/total")
    fun getTotalReward(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<TotalReward>>

}
