/*
 * Fetches one bound child's device info through a lazily created RestClient singleton that accepts
 * any Context. getDeviceInfo builds the request Observable from the service stored by initService
 * and passes it directly to baseObservableSetting with the callback.
 */
package sun.brasavel.base.setting.net

import android.content.Context
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.request.GetInfoRequest

class GetDeviceInfoApi :
    RestClient(GetDeviceInfoService::class.java, Constant.BASE_URL) {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetDeviceInfoApi() }
    }

    private lateinit var service: GetDeviceInfoService

    override fun initService(baseService: Any?) {
        service = baseService as GetDeviceInfoService
    }

    fun getDeviceInfo(
        activity: Context,
        holderId: String,
        request: GetInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<GetDeviceInfo>>
    ) {
        // holderId becomes the {memberId} path segment and each request.map entry becomes a query
        // parameter, so holderId "42" targets account/relation/child/42/info.
        baseObservableSetting(
            activity,
            service.getInfo(
                holderId, request.map
            ),
            iApiSubscriberCallBack
        )
    }
}
