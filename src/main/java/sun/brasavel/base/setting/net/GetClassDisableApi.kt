/*
 * Fetches a device's class-mode entries as a List<GetClassDisable> through a lazily created
 * RestClient singleton. initService stores the typed service, and getClassMode asks it for an
 * Observable and hands that with the callback to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetClassDisable

class GetClassDisableApi :
    RestClient(GetClassDisableService::class.java, Constant.BASE_URL) {

    companion object {
        val instance: GetClassDisableApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetClassDisableApi() }
    }

    /**
     * The Service.
     */
    private lateinit var service: GetClassDisableService

    override fun initService(baseService: Any?) {
        // Because service is lateinit, calling getClassMode before this assignment throws
        // UninitializedPropertyAccessException.
        service = baseService as GetClassDisableService
    }

    /**
     * Get class mode.
     *
     * @param activity the activity
     * @param deviceId the device id
     * @param iApiSubscriberCallBack the callback
     */
    fun getClassMode(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetClassDisable>>>
    ) {
        // deviceId fills the {deviceId} path segment, so "A1" requests
        // things/devices/A1/classMode.
        val baseApiData = service.getClassMode(deviceId)
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }
}
