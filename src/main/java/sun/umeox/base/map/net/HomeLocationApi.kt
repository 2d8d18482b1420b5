package sun.umeox.base.map.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.HomeMapLocation
import sun.umeox.base.map.request.HomeLocationRequest
import sun.umeox.base.setting.net.GetMapLocationService

/**
 * Client for what the home map shows of one device on one day.
 */
class HomeLocationApi : RestClient(GetMapLocationService::class.java, Constant.BASE_URL) {

    companion object {
        val instance: HomeLocationApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomeLocationApi() }
    }

    private lateinit var service: GetMapLocationService

    override fun initService(service: Any?) {
        this.service = service as GetMapLocationService
    }

    fun getMapLocation(
        activity: Application,
        deviceId: String,
        request: HomeLocationRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<HomeMapLocation>>
    ) {
        baseObservableSetting(activity, service.locationDisplay(deviceId, request.map), iApiSubscriberCallBack)
    }
}
