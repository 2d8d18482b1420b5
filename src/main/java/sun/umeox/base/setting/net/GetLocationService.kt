/*
 * Retrofit interface with one GET call that returns a list of location entries for the device
 * whose id fills the path.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetLocation

interface GetLocationService {
    @GET("lbs/devices/{deviceId}/locationFreq")
    fun getLocation(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<List<GetLocation>>>
}
