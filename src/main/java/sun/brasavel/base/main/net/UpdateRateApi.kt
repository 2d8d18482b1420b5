/*
 * Wraps UpDateRateService.updateRate. A GetStepDetailRequest supplies the query map, and the
 * resulting Observable goes with a nullable Activity and the callback to the inherited
 * baseObservableSetting. Because service is lateinit, initService must have assigned it before
 * updateRate is used; instance gives one shared client.
 */
package sun.brasavel.base.main.net

import android.app.Activity
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateDetailData
import sun.brasavel.base.main.request.GetStepDetailRequest

class UpdateRateApi :
    RestClient(UpDateRateService::class.java, Constant.BASE_URL) {

    private lateinit var service: UpDateRateService

    override fun initService(t: Any?) {
        service = t as UpDateRateService
    }

    fun updateRate(
        activity: Activity?,
        deviceId: String,
        request: GetStepDetailRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<HeartRateDetailData>>
    ) {
        baseObservableSetting(
            activity,
            service.updateRate(deviceId, request.map),
            iApiSubscriberCallBack
        )
    }

    companion object {
        val instance: UpdateRateApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpdateRateApi() }
    }
}
