/*
 * Singleton client for directions and fence requests. Each method builds an Observable from
 * GetFencesService and passes it to the inherited baseObservableSetting with the caller's
 * Application and callback. The service field is set only by initService, and both methods read
 * it.
 */
package sun.umeox.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.Directions
import sun.umeox.base.map.request.DirectionsRequest
import sun.brasavel.base.setting.entity.GetFence

class GetFencesApi : RestClient(GetFencesService::class.java, Constant.BASE_URL) {
    companion object {
        val instance: GetFencesApi by lazy { GetFencesApi() }
    }

    private lateinit var service: GetFencesService
    override fun initService(any: Any?) {
        service = any as GetFencesService
    }

    fun getDirections(
        activity: Application,
        request: DirectionsRequest, iApiSubscriberCallBack:
        IApiSubscriberCallBack<BaseApiResultData<Directions>>
    ) {
        // Every entry of the request's map becomes a query parameter. No device id is involved in
        // this call.
        baseObservableSetting(activity, service.getDirections(request.map), iApiSubscriberCallBack)
    }

    fun getFences(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetFence>>>
    ) {
        baseObservableSetting(activity, service.getFences(deviceId), iApiSubscriberCallBack)
    }

}
