/*
 * Retrofit interface for setting the status of one device parameter.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyDeviceParamsService {
    /**
     * Retrofit URL-encodes key, so device d1 and key volume give
     * things/devices/d1/setting/volume/status.
     */
    @PUT("things/devices/{deviceId}/setting/{key}/status")
    fun modifyParams(
        @Path("deviceId") deviceId: String?,
        @Path("key") key: String?,
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>
}
