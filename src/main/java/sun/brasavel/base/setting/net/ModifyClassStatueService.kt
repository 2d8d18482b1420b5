/*
 * Retrofit interface for the classMode status endpoint of a device.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyClassStatueService {
    /**
     * Device d1 and id 3 give PUT things/devices/d1/classMode/3/status.
     */
    @PUT("things/devices/{deviceId}/classMode/{id}/status")
    fun modifyClassStatue(
        @Path("deviceId") deviceId: String?,
        @Path("id") id: Long,
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>
}
