/*
 * Singleton client that deletes a device's fence by id. Unlike the other delete clients in this
 * package, it takes no request object, only the two path values.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class DeleteFenceApi : RestClient(DeleteFenceService::class.java, Constant.BASE_URL) {

    private lateinit var service: DeleteFenceService

    fun deleteFence(activity: Application,deviceId: String, id:Long ,iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>){
        baseObservableSetting(
            activity,
            service.deleteFence(deviceId,id),
            iApiSubscriberCallBack
        )
    }

    companion object{
        val instance:DeleteFenceApi by lazy {
            DeleteFenceApi()
        }
    }

    override fun initService(obj: Any?) {
        // This is the only assignment of service. The cast throws ClassCastException if the object
        // given is not a DeleteFenceService.
        service = obj as DeleteFenceService
    }
}
