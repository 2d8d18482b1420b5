/*
 * Lazily created singleton client that posts an AddAlarmRequest body for one device through the
 * AddAlarmService Retrofit interface. It hands the resulting Observable and the caller's callback
 * to the inherited baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.AddAlarmRequest

class AddAlarmApi : RestClient(AddAlarmService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddAlarmService

    companion object {
        val instance: AddAlarmApi by lazy { AddAlarmApi() }
    }

    fun addAlarm(
        activity: Application,
        deviceId: String,
        request: AddAlarmRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.addAlarm(deviceId, request.requestBody), iApiSubscriberCallBack
        )
    }

    override fun initService(o: Any?) {
        // service is lateinit and set only here, so addAlarm throws if it runs before initService;
        // an argument of any other type fails the cast.
        this.service = o as AddAlarmService
    }
}
