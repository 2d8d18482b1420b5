/*
 * Fetches heart-rate detail for a device. The request object is turned into a query map, and the
 * resulting Observable goes with the callback to the inherited baseObservableSetting. Unlike the
 * Application-based clients, it takes a nullable Activity and passes it on as is. The service
 * comes only from initService, and instance gives one shared client.
 */
package sun.brasavel.base.main.net

import android.app.Activity
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateDetailData
import sun.brasavel.base.main.request.GetStepDetailRequest

class RateActivityApi : RestClient(RateActivityService::class.java, Constant.BASE_URL) {

    private lateinit var service: RateActivityService

    fun getHeartRateDetail(
        activity: Activity?,
        deviceId: String,
        request: GetStepDetailRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<HeartRateDetailData>>
    ) {
        baseObservableSetting(
            activity,
            service.getHeartRateDetail(deviceId, request.map),
            iApiSubscriberCallBack
        )
    }

    override fun initService(t: Any?) {
        service = t as RateActivityService
    }

    companion object {
        val instance: RateActivityApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RateActivityApi() }
    }
}
