/*
 * Sends the transfer-admin request. A caller uses the lazily created instance and passes a device
 * id and a TransferAdminRequest, and transferAdmin hands the service's Observable to
 * baseObservableSetting, which reports to the callback.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.TransferAdminRequest

class TransferAdminApi : RestClient(TransferAdminService::class.java, Constant.BASE_URL) {

    companion object {
        val instance: TransferAdminApi by lazy { TransferAdminApi() }
    }

    private lateinit var service: TransferAdminService

    fun transferAdmin(
        activity: Application,
        deviceId: String,
        request: TransferAdminRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // service is assigned only in initService, so calling this before initService has run
        // throws UninitializedPropertyAccessException.
        baseObservableSetting(activity, service.transferAdmin(deviceId, request.requestBody), iApiSubscriberCallBack)
    }

    override fun initService(o: Any?) {
        service = o as TransferAdminService
    }
}
