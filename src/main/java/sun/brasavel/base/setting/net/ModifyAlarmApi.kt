/*
 * Sends an alarm update for a device through ModifyAlarmService: the RestClient base holds the
 * service class and Constant.BASE_URL, and initService supplies the typed service that modifyAlarm
 * calls.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyAlarmRequest

class ModifyAlarmApi : RestClient(ModifyAlarmService::class.java, Constant.BASE_URL) {
    private lateinit var service: ModifyAlarmService

    override fun initService(service: Any?) {
        this.service = service as ModifyAlarmService
    }

    /**
     * holderId is passed as the {deviceId} path value and id as {id}, and the request's
     * requestBody becomes the PUT body.
     */
    fun modifyAlarm(
        activity: Application, holderId: String, id: Long, request: ModifyAlarmRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(
            activity,
            service.modifyAlarm(holderId, id, request.requestBody), iApiSubscriberCallBack
        )
    }

    companion object {
        val instance: ModifyAlarmApi by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ModifyAlarmApi()
        }
    }
}
