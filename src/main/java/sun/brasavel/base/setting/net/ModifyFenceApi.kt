/*
 * Updates one fence of a device with a PUT: modifyFence turns the device id, fence id and request
 * body into a service observable and hands it, with the application and callback, to the inherited
 * baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyFenceRequest

class ModifyFenceApi :
    RestClient(ModifyFenceService::class.java, Constant.BASE_URL) {
    /**
     * Lateinit, so modifyFence throws UninitializedPropertyAccessException if initService has not
     * assigned it yet.
     */
    private lateinit var service: ModifyFenceService

    fun modifyFence(
        activity: Application,
        deviceId: String,
        id: Long,
        request: ModifyFenceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.modifyFence(
                deviceId, id, request.requestBody
            ), iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        this.service = service as ModifyFenceService
    }

    companion object {

        /**
         * One shared instance, created on first access.
         */
        val instance: ModifyFenceApi by lazy {
            ModifyFenceApi()
        }
    }
}
