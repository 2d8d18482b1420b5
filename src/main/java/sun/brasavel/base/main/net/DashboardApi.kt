/*
 * Fetches a device's home dashboard: the request object is turned into a query map, and the
 * resulting observable goes to baseObservableSetting with the Application and callback.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Dashboard
import sun.brasavel.base.main.request.DashboardRequest

class DashboardApi : RestClient(DashboardService::class.java, Constant.BASE_URL) {
    companion object {
        /**
         * Lazily created; with PUBLICATION a race may build extra instances, but all callers
         * receive the first one stored.
         */
        val instance: DashboardApi by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            DashboardApi()
        }
    }

    private lateinit var service: DashboardService

    fun getDashboard(
        activity: Application,
        deviceId: String,
        request: DashboardRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Dashboard>>
    ) {
        val observable = service.getDashboard(deviceId, request.getMap())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    override fun initService(o: Any?) {
        // Fails on null or on an argument that is not a DashboardService.
        service = o as DashboardService
    }
}
