/*
 * Declares Retrofit calls to the same two bindByCode endpoints, one under the fusion path and one
 * under the relation path. The reply's payload is decoded as BindDevice instead of GetBindByCode.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.BindDevice

interface BindDeviceService {

    //用户绑定设备
    @POST("ucenter/fusion/devices/bindByCode")
    fun bindByCode(@Body body: RequestBody): Observable<BaseApiResultData<BindDevice>>

    //用户绑定设备
    @POST("ucenter/relation/devices/bindByCode")
    fun brasavelBindByCode(@Body body: RequestBody): Observable<BaseApiResultData<BindDevice>>
}
