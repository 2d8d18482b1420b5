/*
 * Switches the status of one classMode entry on a device by passing the ModifyClassStatueService
 * call, built from deviceId, id and the request body, to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyClassStatueRequest

class ModifyClassStatueApi : RestClient(ModifyClassStatueService::class.java, Constant.BASE_URL) {
    private lateinit var service: ModifyClassStatueService

    override fun initService(service: Any?) {
        this.service = service as ModifyClassStatueService
    }

    /**
     * deviceId and id fill the two path segments of the classMode status URL.
     */
    fun modifyClassStatue(
        activity: Application, deviceId: String, id: Long,
        request: ModifyClassStatueRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        // The Observable is only built here; with a Retrofit RxJava adapter no request goes out
        // until something subscribes to it.
        baseObservableSetting(
            activity,
            service.modifyClassStatue(deviceId, id, request.requestBody), iApiSubscriberCallBack
        )
    }

    companion object {
        val instance: ModifyClassStatueApi by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ModifyClassStatueApi()
        }
    }
}
