package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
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
