package sun.umeox.base.setting.net

import c6.d_2
import m8.f
import m8.s_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetLocation

interface GetLocationService {
    /**
     * Reads the location frequency setting, not a position fix.
     */
    @f("lbs/devices/{deviceId}/locationFreq")
    fun getLocation(@s_2("deviceId") deviceId: String): d_2<BaseApiResultData<List<GetLocation>>>
}
