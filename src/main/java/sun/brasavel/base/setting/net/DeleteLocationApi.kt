/*
 * Singleton client that deletes one locationFreq entry of a device. deleteLocation takes the body
 * from DeleteLocationRequest and forwards the resulting Retrofit observable, with the callback, to
 * baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.DeleteLocationRequest

class DeleteLocationApi : RestClient(DeleteLocationService::class.java, Constant.BASE_URL) {

    /**
     * Set only through initService. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: DeleteLocationService

    fun deleteLocation(
        activity: Application,
        deviceId: String,
        id: Long,
        request: DeleteLocationRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(
            activity,
            service.deleteLocation(deviceId, id, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    companion object {
        val instance: DeleteLocationApi by lazy {
            DeleteLocationApi()
        }
    }

    override fun initService(obj: Any?) {
        service = obj as DeleteLocationService
    }
}
