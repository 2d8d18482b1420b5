/*
 * Binds a device by code and returns BindDevice data. bindByCode and brasavelBindByCode both send
 * the BindDeviceRequest body through BindDeviceService and differ only in the service method they
 * call. Each passes the resulting Observable and callback to baseObservableSetting. The lateinit
 * service is filled by initService, which must run before either method, and callers use the
 * lazily built instance.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.BindDevice
import sun.brasavel.base.setting.request.BindDeviceRequest

class BindDeviceApi : RestClient(BindDeviceService::class.java, Constant.BASE_URL) {

    private lateinit var service: BindDeviceService

    companion object {
        val instance: BindDeviceApi by lazy { BindDeviceApi() }
    }

    /**
     * Takes no device id parameter; everything sent comes from request.requestBody.
     */
    fun bindByCode(
        activity: Application,
        request: BindDeviceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<BindDevice>>
    ) {
        baseObservableSetting(
            activity,
            service
                .bindByCode(request.requestBody),
            iApiSubscriberCallBack
        )
    }

    /**
     * Same body and result type as bindByCode, routed to the brasavelBindByCode service call.
     */
    fun brasavelBindByCode(
        activity: Application,
        request: BindDeviceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<BindDevice>>
    ) {
        baseObservableSetting(
            activity,
            service
                .brasavelBindByCode(request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        // The cast throws if given null or an object of another type.
        this.service = service as BindDeviceService
    }
}
