/*
 * Singleton client for deleting one classMode entry of a device. deleteClass takes the body from
 * the DeleteClassRequest and passes the Retrofit observable and the callback to
 * baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.DeleteClassRequest

class DeleteClassApi : RestClient(DeleteClassService::class.java, Constant.BASE_URL) {
    private lateinit var service: DeleteClassService

    companion object {
        /**
         * With lazy's default synchronized mode, one DeleteClassApi is built on first access, even
         * when several threads reach it together.
         */
        val instance: DeleteClassApi by lazy {
            DeleteClassApi()
        }
    }

    fun deleteClass(activity: Application,deviceId:String,id: Long,request: DeleteClassRequest,iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>) {
        baseObservableSetting(
            activity,
            service.deleteClass(deviceId,id,request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(obj: Any?) {
        service = obj as DeleteClassService
    }
}
