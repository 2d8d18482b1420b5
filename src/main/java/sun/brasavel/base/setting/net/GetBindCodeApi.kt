/*
 * Wraps the bind-code request for one device in a lazily created singleton built on RestClient
 * with the service interface and base URL. The typed service arrives through initService, and
 * getBindCode builds the Observable from it and passes that with the callback to
 * baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetBindCode

class GetBindCodeApi :
    RestClient(GetBindCodeService::class.java, Constant.BASE_URL) {

    companion object {
        val instance: GetBindCodeApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetBindCodeApi() }
    }

    /**
     * The Service.
     */
    private lateinit var service: GetBindCodeService

    override fun initService(baseService: Any?) {
        // Because service is lateinit, getBindCode throws UninitializedPropertyAccessException if
        // this has not run first; the cast throws on null or on another type.
        service = baseService as GetBindCodeService
    }

    /**
     * Get bind code.
     *
     * @param activity the activity
     * @param deviceId the device id
     * @param iApiSubscriberCallBack the callback
     */
    fun getBindCode(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<GetBindCode>>
    ) {
        val baseApiData = service.getBindCode(deviceId)
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }
}
