/*
 * Lazily created singleton client that looks up a device's status by code through
 * AddDeviceService, using either a fusion endpoint or a relation endpoint. Both methods take the
 * query map from AddDeviceRequest. Each passes its Observable to baseObservableSetting together
 * with a callback typed for BaseApiResultData<AddDevice>.
 */
package sun.brasavel.base.setting.net

import android.app.Activity

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.AddDevice
import sun.brasavel.base.setting.request.AddDeviceRequest

class AddDeviceApi : RestClient(AddDeviceService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddDeviceService

    companion object {
        val instance: AddDeviceApi by lazy { AddDeviceApi() }
    }

    fun getStatusByCode(
        activity: Activity,
        request: AddDeviceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<AddDevice>>
    ) {
        baseObservableSetting(
            activity, service.getStatusByCode(request.map), iApiSubscriberCallBack
        )
    }

    /**
     * Takes the same inputs and callback type as getStatusByCode; only the service method, and so
     * the URL path, differs.
     */
    fun brasavelGetStatusByCode(
        activity: Activity,
        request: AddDeviceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<AddDevice>>
    ) {
        baseObservableSetting(
            activity, service.brasavelGetStatusByCode(request.map), iApiSubscriberCallBack
        )
    }

    override fun initService(o: Any?) {
        // Sets the lateinit service that both lookups read.
        this.service = o as AddDeviceService
    }

}
