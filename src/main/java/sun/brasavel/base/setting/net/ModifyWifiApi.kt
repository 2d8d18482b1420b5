/*
 * Updates one stored Wi-Fi entry of a device by PUT: modifyWifi feeds holder id, entry id and
 * request body to the service and hands the observable, application and callback to the inherited
 * baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyWifiRequest

class ModifyWifiApi :
    RestClient(ModifyWifiService::class.java, Constant.BASE_URL) {
    /**
     * Lateinit; initService must run before modifyWifi, or this read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: ModifyWifiService

    fun modifyWifi(
        activity: Application,
        holderId: String,
        id: Long,
        request: ModifyWifiRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        baseObservableSetting(activity,
            service.modifyWifi(holderId, id, request.requestBody),
            iApiSubscriberCallBack)
    }

    override fun initService(service: Any?) {
        this.service = service as ModifyWifiService
    }

    companion object {
        val instance: ModifyWifiApi by lazy {
            ModifyWifiApi()
        }
    }
}
