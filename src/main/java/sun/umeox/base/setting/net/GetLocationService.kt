package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetLocation

interface GetLocationService {
    /**
     * Reads the location frequency setting, not a position fix.
     */
    @f("lbs/devices/{deviceId}/locationFreq")
    fun getLocation(@s_2("deviceId") deviceId: String): d_2<BaseApiResultData<List<GetLocation>>>
}
