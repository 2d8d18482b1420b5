/*
 * Posts a device's location frequency setting. addLocation passes the device id and the
 * AddLocationFreqRequest's requestBody to AddLocationFreqService.addLocationFreq. It then hands
 * the resulting Observable and the callback to baseObservableSetting. initService must set the
 * service field before addLocation runs.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.AddLocationFreqRequest

class AddLocationApi : RestClient(AddLocationFreqService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddLocationFreqService

    companion object {
        /**
         * One lazily created instance is shared by all callers.
         */
        val instance: AddLocationApi by lazy { AddLocationApi() }
    }

    fun addLocation(
        activity: Application,
        deviceId: String,
        request: AddLocationFreqRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service
                .addLocationFreq(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        // The cast throws if the object is null or of another type.
        this.service = service as AddLocationFreqService
    }
}
