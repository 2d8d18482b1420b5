/*
 * Declares the Retrofit GET endpoint for one child's info, keyed by memberId in the path, with the
 * options map sent as query parameters.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo

interface GetDeviceInfoService {
    @GET("account/relation/child/{memberId}/info")
    fun getInfo(@Path("memberId") memberId: String, @QueryMap options: Map<String, String>): Observable<BaseApiResultData<GetDeviceInfo>>
}
