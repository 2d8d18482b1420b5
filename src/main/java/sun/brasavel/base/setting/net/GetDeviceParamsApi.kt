/*
 * Fetches a device's parameters as a GetDeviceParams result through a lazily created RestClient
 * singleton whose service type is GetDeviceParamsService. initService stores the typed service,
 * and getDevicePrams asks it for an Observable keyed by deviceId, then hands that with the
 * callback to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceParams
import sun.brasavel.base.setting.request.GetDeviceParamsRequest
import sun.umeox.base.setting.net.GetDeviceParamsService

class GetDeviceParamsApi :
    RestClient(GetDeviceParamsService::class.java, Constant.BASE_URL) {

    companion object {
        /**
         * The SYNCHRONIZED lazy runs the constructor once, under a lock, on the first access of
         * instance.
         */
        val instance: GetDeviceParamsApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetDeviceParamsApi() }
    }

    /**
     * The Service.
     */
    private lateinit var service: GetDeviceParamsService

    override fun initService(baseService: Any?) {
        // The cast throws if the object is null or of another type.
        service = baseService as GetDeviceParamsService
    }

    /**
     * Get device params.
     *
     * @param activity the activity
     * @param deviceId the device id
     * @param request the request
     * @param iApiSubscriberCallBack the i api subscriber call back
     */
    fun getDevicePrams(
        activity: Application,
        deviceId: String,
        request: GetDeviceParamsRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<GetDeviceParams>>
    ) {
        val baseApiData = service.getParams(deviceId)
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }
}
