/*
 * Singleton client that sends a DELETE for one alarm of a device. deleteAlarm builds the call from
 * DeleteAlarmService and hands it, with the callback, to the inherited baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.DeleteAlarmRequest

class DeleteAlarmApi : RestClient(DeleteAlarmService::class.java, Constant.BASE_URL) {
    /**
     * Assigned only by initService. As a lateinit property, reading it in deleteAlarm before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var service: DeleteAlarmService

    fun deleteAlarm(activity: Application,deviceId:String,id:Long,request:DeleteAlarmRequest,iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>){
        baseObservableSetting(
            activity,
            service.deleteAlarm(deviceId,id,request.getRequestBody()),
            iApiSubscriberCallBack
        )
    }

    companion object{
        val instance:DeleteAlarmApi by lazy {
            DeleteAlarmApi()
        }
    }

    override fun initService(obj: Any?) {
        service = obj as DeleteAlarmService
    }
}
