/*
 * Lazily created singleton client that posts an AddFenceRequest body to a device's fences
 * collection through AddFenceService. addFence returns nothing, so the outcome comes back only
 * through the callback given to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.AddFenceRequest

class AddFenceApi : RestClient(AddFenceService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddFenceService

    companion object {
        /**
         * by lazy builds the instance on first access, synchronized by default, so every caller
         * shares one client.
         */
        val instance: AddFenceApi by lazy { AddFenceApi() }
    }

    fun addFence(
        activity: Application,
        deviceId: String,
        request: AddFenceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.addFence(deviceId, request.requestBody), iApiSubscriberCallBack
        )
    }

    override fun initService(o: Any?) {
        this.service = o as AddFenceService
    }
}
