/*
 * Retrofit interface for the contact endpoints of a device and for the account/member/me record.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

interface ModifyFamilyService {
    @PUT("things/devices/{deviceId}/contact")
    fun modifyFamily(
        @Path("deviceId") deviceId: String?,
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>

    /**
     * Device d1 and contact c9 give PUT things/devices/d1/contact/c9.
     */
    @PUT("things/devices/{deviceId}/contact/{id}")
    fun modifyFamilyContact(
        @Path("deviceId") deviceId: String?,
        @Path("id") id: String?,
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>

    /**
     * This path has no device segment, so the same body type reaches an account-level resource
     * instead of a device.
     */
    @PUT("account/member/me")
    fun modifyUserInfo(
        @Body requestBody: RequestBody?
    ): Observable<BaseApiResultData<Any?>>
}
