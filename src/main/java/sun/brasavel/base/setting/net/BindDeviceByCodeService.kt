/*
 * Declares two Retrofit POST calls that bind a device by code. Each takes a prebuilt RequestBody
 * and decodes the reply as BaseApiResultData wrapping GetBindByCode. They differ only in endpoint
 * path.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetBindByCode

interface BindDeviceByCodeService {
    //用户绑定设备
    @POST("ucenter/fusion/devices/bindByCode")
    fun bindDeviceByCode(@Body body: RequestBody): Observable<BaseApiResultData<GetBindByCode>>

    //用户绑定设备
    @POST("ucenter/relation/devices/bindByCode")
    fun umoxBindDeviceByCode(@Body body: RequestBody): Observable<BaseApiResultData<GetBindByCode>>
}
