/*
 * Changes the status of one location-frequency entry: modifyLocationStatue passes device id, entry
 * id and request body to the service, then gives the resulting observable, application and
 * callback to the inherited baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyLocationStatueRequest

class ModifyLocationStatueApi :
    RestClient(ModifyLocationStatueService::class.java, Constant.BASE_URL) {
    /**
     * Assigned only in initService; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: ModifyLocationStatueService

    fun modifyLocationStatue(
        activity: Application,
        deviceId: String,
        id: Long,
        request: ModifyLocationStatueRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        baseObservableSetting(activity, service.modifyLocationStatus(deviceId, id, request.requestBody),iApiSubscriberCallBack)
    }

    override fun initService(service: Any?) {
        this.service = service as ModifyLocationStatueService
    }

    companion object {
        /**
         * Kotlin's default lazy mode synchronizes creation, so concurrent first reads still build
         * a single instance.
         */
        val instance: ModifyLocationStatueApi by lazy {
            ModifyLocationStatueApi()
        }
    }
}
