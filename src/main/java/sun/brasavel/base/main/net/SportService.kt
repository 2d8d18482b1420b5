/*
 * Declares one Retrofit GET on the device's step/getByDate path. The caller's map becomes query
 * parameters, and the reply is parsed as BaseApiResultData<Sport>.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Sport

interface SportService {

    @GET("health/devices/{deviceId}/step/getByDate")
    fun getSportData(
        @Path("deviceId") deviceId: String, @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<Sport>>


}
