package sun.brasavel.base.setting.net

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import okhttp3.RequestBody as c0_2
import io.reactivex.Observable as d_2
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * deviceId fills the path segment, and the wifi data travels in the body.
 */
interface AddWifiService {

    @o_2("things/devices/{deviceId}/wifi")
    fun getWifi(@s_2("deviceId") deviceId:String,
        @a_2 request: c0_2): d_2<BaseApiResultData<Any>>
}
