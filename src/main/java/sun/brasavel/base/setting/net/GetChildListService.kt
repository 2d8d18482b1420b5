/*
 * Declares two parameterless Retrofit GET endpoints on different paths that both return the user's
 * bound devices as a List<GetDeviceInfo> wrapped in BaseApiResultData.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo

interface GetChildListService {
    /**
     * @Description:
     * （运营中心鉴权请求）获取用户绑定设备列表
     */
    @GET("account/relation/child/list")
    fun brasavelGetChildList(): Observable<BaseApiResultData<List<GetDeviceInfo>>>



    /**
     * @Description:
     *  （UBS鉴权请求）获取用户绑定设备列表
     */
    @GET("ucenter/fusion/member/child")
    fun getChildList(): Observable<BaseApiResultData<List<GetDeviceInfo>>>

}
