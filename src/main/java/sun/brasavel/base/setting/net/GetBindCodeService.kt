package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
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
    @GET("things/devices/{deviceId}/getBindCode")
    fun getBindCode(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<GetBindCode>>
}
