package sun.brasavel.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetBindCode

/**
 * The device id is substituted into the path, so it must be a valid path segment.
 */
interface GetBindCodeService {
    /**
     * Get bind code.
     *
     * @param deviceId the device id
     * @return the call
     */
    @f("things/devices/{deviceId}/getBindCode")
    fun getBindCode(@s_2("deviceId") deviceId: String): d_2<BaseApiResultData<GetBindCode>>
}
