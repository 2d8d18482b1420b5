/*
 * Retrofit endpoints for a device's class mode: the POST creates an entry under
 * things/devices/{deviceId}/classMode, and the PUT targets one entry by appending its numeric id.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import okhttp3.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

interface AddClassService {

    @POST("things/devices/{deviceId}/classMode")
    fun addClassMode(@Path("deviceId") deviceId: String, @Body body: RequestBody): Observable<BaseApiResultData<Any>>

    /**
     * id is a Long written into the path as decimal text, so 42 gives classMode/42.
     */
    @PUT("things/devices/{deviceId}/classMode/{id}")
    fun modifyClassMode(@Path("deviceId") deviceId: String, @Path("id") id: Long, @Body body: RequestBody): Observable<BaseApiResultData<Any>>

}
