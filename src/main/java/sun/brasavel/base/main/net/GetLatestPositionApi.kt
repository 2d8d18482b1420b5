/*
 * Client for a device's latest position and current status. Both methods build an observable from
 * GetLatestLocationService and pass it, with the Application and callback, to
 * baseObservableSetting. Only the position call takes a request object, which is flattened into
 * query parameters.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.main.request.LatestPositionRequest

class GetLatestPositionApi : RestClient(GetLatestLocationService::class.java, Constant.BASE_URL) {
    companion object {
        /**
         * PUBLICATION may run this constructor more than once under contention; only the first
         * stored instance is returned.
         */
        val instance: GetLatestPositionApi by lazy (mode = LazyThreadSafetyMode.PUBLICATION) {
            GetLatestPositionApi()
        }
    }

    /**
     * Must be set by initService before either method runs, or access throws.
     */
    private lateinit var service: GetLatestLocationService

    fun getLatestPosition(
        activity: Application,
        deviceId: String,
        request: LatestPositionRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<LatestPosition>>
    ) {
        val observable = service.getLatestPosition(deviceId, request.getMap())

        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    fun getDeviceCurrentStatus(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<DeviceCurrentStatus>>
    ) {
        val observable = service.getDeviceCurrentStatus(deviceId)

        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    override fun initService(o: Any?) {
        service = o as GetLatestLocationService
    }
}
