/*
 * Retrofit-backed client that asks for a device's total challenge reward and passes the
 * observable, with the Application and callback, to baseObservableSetting from RestClient.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.TotalReward

class ActivityApi : RestClient(ActivityService::class.java, Constant.BASE_URL) {
    companion object {
        /**
         * PUBLICATION lets racing threads each build an instance, but only the first one stored is
         * ever returned.
         */
        val instance: ActivityApi by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            ActivityApi()
        }
    }

    private lateinit var service: ActivityService

    fun getTotalRewardValue(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<TotalReward>>
    ) {
        val observable = service.getTotalReward(deviceId)
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }


    override fun initService(o: Any?) {
        service = o as ActivityService
    }
}
