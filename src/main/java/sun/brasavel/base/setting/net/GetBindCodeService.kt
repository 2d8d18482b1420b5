package sun.brasavel.base.setting.net

import c6.d_2
import m8.f
import m8.s_2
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
