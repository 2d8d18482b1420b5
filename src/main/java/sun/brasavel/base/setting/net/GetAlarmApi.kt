package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Alarm
import sun.brasavel.base.setting.request.AlarmRequest

/**
 * One shared client for the alarm endpoint; every caller goes through instance rather than
 * building its own RestClient.
 */
class GetAlarmApi :
    RestClient(GetAlarmService::class.java, Constant.BASE_URL) {

    companion object {
        /**
         * SYNCHRONIZED lazy means the first thread to read instance builds the client and every
         * later read gets that same object.
         */
        val instance: GetAlarmApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetAlarmApi() }
    }

    /**
     * The Service.
     */
    private lateinit var service: GetAlarmService

    /**
     * The cast throws ClassCastException if baseService is not a GetAlarmService; it must run
     * before getAlarm, or reading the lateinit service throws.
     */
    override fun initService(baseService: Any?) {
        service = baseService as GetAlarmService
    }

    /**
     * Get alarm.
     *
     * @param activity the activity
     * @param deviceId the device id
     * @param request the request
     * @param iApiSubscriberCallBack the i api subscriber call back
     */
    fun getAlarm(
        activity: Application,
        deviceId: String,
        request: AlarmRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<Alarm>>>
    ) {
        // The request's map becomes the query options, and deviceId fills the path segment.
        val baseApiData = service.getAlarm(deviceId, request.map)
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }
}
