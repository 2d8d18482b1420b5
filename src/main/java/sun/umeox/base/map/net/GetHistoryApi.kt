package sun.umeox.base.map.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.History
import sun.umeox.base.map.request.HistoryRequest

/**
 * Client for one device's position history.
 */
class GetHistoryApi : RestClient(GetHistoryService::class.java, Constant.BASE_URL) {

    companion object {
        val instance: GetHistoryApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetHistoryApi() }
    }

    private lateinit var service: GetHistoryService

    override fun initService(service: Any?) {
        this.service = service as GetHistoryService
    }

    fun getHistory(
        activity: Application,
        deviceId: String,
        request: HistoryRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<MutableList<History>>>
    ) {
        baseObservableSetting(activity, service.getHistory(deviceId, request.map), iApiSubscriberCallBack)
    }
}
