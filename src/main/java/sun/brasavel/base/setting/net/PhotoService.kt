/*
 * Declares two Retrofit GETs on a device's album, one per day and one overall; each map entry k to
 * v is appended to the query as k=v.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Photo

interface PhotoService {

    @GET("things/devices/{deviceId}/album/day/page")
    fun getDayPhoto(
        @Path("deviceId") deviceId: String, @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<Photo>>

    /**
     * Returns a list, whereas the day endpoint above returns a single Photo.
     */
    @GET("things/devices/{deviceId}/album/page")
    fun getPhoto(
        @Path("deviceId") deviceId: String, @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<List<Photo>>>
}
