package sun.brasavel.base.setting.net

import c6.d_2

import m8.Body
import m8.POST
import m8.PUT
import m8.Path

import q7.RequestBody

import sun.brasavel.base.http.base.BaseApiResultData

/**
 * POST creates a class mode; PUT replaces the one with the given id.
 */
interface AddClassService {

    @POST("things/devices/{deviceId}/classMode")
    fun addClassMode(@Path("deviceId") deviceId: String, @Body body: RequestBody): d_2<BaseApiResultData<Any>>

    @PUT("things/devices/{deviceId}/classMode/{id}")
    fun modifyClassMode(@Path("deviceId") deviceId: String, @Path("id") id: Long, @Body body: RequestBody): d_2<BaseApiResultData<Any>>

}
