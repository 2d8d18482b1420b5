/*
 * Declares two body-only POST endpoints, one under ucenter fusion member and one under account
 * relation. Both return a BaseApiResultData wrapping NewDeviceInfo.
 */
package sun.brasavel.base.setting.net

import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody
import io.reactivex.Observable
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.NewDeviceInfo

interface AddNewDeviceService {
    @POST("ucenter/fusion/member/child")
    fun addNewDevice(@Body request: RequestBody): Observable<BaseApiResultData<NewDeviceInfo>>

    @POST("account/relation/child/info")
    fun brasavelAddNewDevice(@Body request: RequestBody): Observable<BaseApiResultData<NewDeviceInfo>>
}
