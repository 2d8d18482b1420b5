/*
 * Changes the status of one device alarm: it mirrors ModifyAlarmApi but targets
 * ModifyAlarmStatueService, whose endpoint ends in /status.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyAlarmStatueRequest

class ModifyAlarmStatueApi: RestClient(ModifyAlarmStatueService::class.java, Constant.BASE_URL) {
    private lateinit var service: ModifyAlarmStatueService

    override fun initService(service: Any?) {
        this.service = service as ModifyAlarmStatueService
    }

    fun modifyAlarmStatue(
        activity: Application, deviceId: String, id: Long, request: ModifyAlarmStatueRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        // The service method is named modifyAlarm, yet it resolves to the status URL, not the
        // plain alarm URL of ModifyAlarmService.
        baseObservableSetting(
            activity,
            service.modifyAlarm(deviceId, id, request.requestBody), iApiSubscriberCallBack
        )
    }

    companion object {
        /**
         * PUBLICATION mode may construct more than one instance under a race, but every caller
         * receives the first one stored.
         */
        val instance: ModifyAlarmStatueApi by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ModifyAlarmStatueApi()
        }
    }
}
