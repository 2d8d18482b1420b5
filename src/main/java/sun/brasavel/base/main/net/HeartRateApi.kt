/*
 * Wraps each heart-rate endpoint of HeartRateService in a method that builds the call from a
 * device id and, where needed, a request object. It then hands the resulting Observable, the
 * Application and the callback to the inherited baseObservableSetting. The service field is filled
 * only through initService, so every request method depends on that override having run first. One
 * shared client is reached through instance.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateAlert
import sun.brasavel.base.main.entity.HeartRateFreq
import sun.brasavel.base.main.entity.HeartRateInfo
import sun.brasavel.base.main.entity.HeartRateLatest
import sun.brasavel.base.main.request.DayHeartRateRequest
import sun.brasavel.base.main.request.ModifyHeartFreqRequest
import sun.brasavel.base.main.request.ModifyHeartRangeRequest

class HeartRateApi : RestClient(HeartRateService::class.java, Constant.BASE_URL) {

    /**
     * Because this is lateinit, reading it before initService assigns it throws
     * UninitializedPropertyAccessException, so any request method below fails that way if it is
     * called too early.
     */
    private lateinit var service: HeartRateService

    /**
     * The request is turned into a query map through request.map, and the parsed reply reaches the
     * callback as BaseApiResultData<HeartRateInfo>.
     */
    fun getDayHeartRate(
        activity: Application,
        deviceId: String,
        request: DayHeartRateRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<HeartRateInfo>>
    ) {
        baseObservableSetting(
            activity,
            service.getHeartRateData(deviceId, request.map),
            iApiSubscriberCallBack
        )
    }

    /**
     * Sends the prebuilt RequestBody from the request object unchanged. The reply payload is typed
     * as Any, so nothing in it is mapped to a specific entity here.
     */
    fun modifyHeartRateFreq(
        activity: Application,
        deviceId: String,
        request: ModifyHeartFreqRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service.modifyHeartRateFreq(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    /**
     * Posts to the same path that heartRateAlert reads with GET; only the HTTP method tells the
     * two calls apart.
     */
    fun modifyHeartRateRange(
        activity: Application,
        deviceId: String,
        request: ModifyHeartRangeRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service.modifyHeartRateRange(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    /**
     * This method and the three below take only a device id, with no query or body, so the path
     * alone selects what is fetched or triggered.
     */
    fun heartRateLatest(
        application: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<HeartRateLatest>>
    ) {
        baseObservableSetting(
            application,
            service.heartRateLatest(deviceId),
            back
        )
    }

    fun heartRateAlert(
        application: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<HeartRateAlert>>
    ) {
        baseObservableSetting(
            application,
            service.heartRateAlert(deviceId),
            back
        )
    }

    fun heartRateFreq(
        application: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<HeartRateFreq>>
    ) {
        baseObservableSetting(
            application,
            service.heartRateFreq(deviceId),
            back
        )
    }

    /**
     * Posts with no body; the device id in the path is the only input.
     */
    fun sendHeartRateTest(
        application: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            application,
            service.sendHeartRateTest(deviceId),
            back
        )
    }


    /**
     * Casts the untyped argument to HeartRateService; a null or any other type makes the cast
     * throw, and service then stays unassigned.
     */
    override fun initService(service: Any?) {
        this.service = service as HeartRateService
    }

    companion object {
        /**
         * Created on first access under a lock, so threads racing on first use still share one
         * HeartRateApi, and later reads return that same object.
         */
        val instance: HeartRateApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HeartRateApi() }
    }
}
