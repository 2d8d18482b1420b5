/*
 * Updates one location-frequency entry of a device with a PUT: modifyLocation builds the service
 * observable from the holder id, entry id and request body, then hands it to the inherited
 * baseObservableSetting together with the application and callback.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyLocationRequest

class ModifyLocationApi :
    RestClient(ModifyLocationService::class.java, Constant.BASE_URL) {
    /**
     * Set only by initService; modifyLocation throws UninitializedPropertyAccessException if
     * called first.
     */
    private lateinit var service: ModifyLocationService

    fun modifyLocation(
        activity: Application,
        holderId: String,
        id: Long,
        request: ModifyLocationRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.modifyLocation(
                holderId, id, request.requestBody
            ), iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        // The as cast throws ClassCastException if the supplied object is not a
        // ModifyLocationService, and a null argument also fails because the target type is
        // non-null.
        this.service = service as ModifyLocationService
    }

    companion object {
        val instance: ModifyLocationApi by lazy {
            ModifyLocationApi()
        }
    }
}
