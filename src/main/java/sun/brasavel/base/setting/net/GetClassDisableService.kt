package sun.brasavel.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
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
    @f("things/devices/{deviceId}/classMode")
    fun getClassMode(
        @s_2("deviceId") deviceId: String
    ): d_2<BaseApiResultData<List<GetClassDisable>>>
}
