package sun.umeox.base.setting.net

import c6.d_2
import m8.f
import m8.s_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceParams

/**
 * Path template for the device settings; the deviceId argument fills the placeholder and the
 * response wraps one settings object.
 */
interface GetDeviceParamsService {
    @f("things/devices/{deviceId}/setting")
    fun getParams(@s_2("deviceId") deviceId: String): d_2<BaseApiResultData<GetDeviceParams>>
}
