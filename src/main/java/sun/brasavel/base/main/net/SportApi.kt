/*
 * Fetches step data by date for a device. SportRequest supplies a query map, SportService builds
 * the GET Observable, and the inherited baseObservableSetting runs it with the Application and
 * callback. initService must have set the service before getSportData is called; instance holds
 * the one shared client.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Sport
import sun.brasavel.base.main.request.SportRequest

class SportApi : RestClient(SportService::class.java, Constant.BASE_URL) {

    private lateinit var service: SportService

    fun getSportData(
        activity: Application,
        deviceId: String,
        request: SportRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Sport>>
    ) {
        baseObservableSetting(
            activity,
            service.getSportData(deviceId, request.map),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        this.service = service as SportService
    }
    companion object {
        val instance: SportApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SportApi() }
    }
}
