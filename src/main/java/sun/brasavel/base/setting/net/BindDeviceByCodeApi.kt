/*
 * Binds a device by code and returns GetBindByCode data through BindDeviceByCodeService. Each
 * public method takes a BindByCodeRequest, sends its requestBody and hands the Observable and
 * callback to baseObservableSetting. initService must set service before any call, and the lazy
 * instance gives all callers one shared client.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetBindByCode
import sun.brasavel.base.setting.request.BindByCodeRequest

class BindDeviceByCodeApi : RestClient(BindDeviceByCodeService::class.java, Constant.BASE_URL) {

    private lateinit var service: BindDeviceByCodeService

    companion object {
        val instance: BindDeviceByCodeApi by lazy { BindDeviceByCodeApi() }
    }

    fun bindDeviceByCode(
        activity: Application,
        request: BindByCodeRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>>
    ) {
        baseObservableSetting(
            activity,
            service
                .bindDeviceByCode(request.requestBody),
            iApiSubscriberCallBack
        )
    }

    /**
     * Calls umoxBindDeviceByCode rather than a brasavel-named service method; the body and result
     * type match bindDeviceByCode.
     */
    fun brasavelBindDeviceByCode(
        activity: Application,
        request: BindByCodeRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>>
    ) {
        baseObservableSetting(
            activity,
            service
                .umoxBindDeviceByCode(request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        // The cast throws if the passed object is null or not a BindDeviceByCodeService.
        this.service = service as BindDeviceByCodeService
    }
}
