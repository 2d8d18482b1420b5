package sun.brasavel.base.setting.net

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import okhttp3.RequestBody as c0_2
import io.reactivex.Observable as d_2
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * deviceId is substituted into the path. The body is the request's requestBody.
 */
interface AddLocationFreqService {

    @o_2("lbs/devices/{deviceId}/locationFreq")
    fun addLocationFreq(
        @s_2("deviceId") deviceId: String,
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

}
