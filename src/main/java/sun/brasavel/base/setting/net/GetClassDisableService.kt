package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetClassDisable

/**
 * Class mode is fetched per device; deviceId fills the path placeholder by name.
 */
interface GetClassDisableService {
    /**
     * Get class mode.
     *
     * @param deviceId the device id
     * @return the call
     */
    @GET("things/devices/{deviceId}/classMode")
    fun getClassMode(
        @Path("deviceId") deviceId: String
    ): Observable<BaseApiResultData<List<GetClassDisable>>>
}
