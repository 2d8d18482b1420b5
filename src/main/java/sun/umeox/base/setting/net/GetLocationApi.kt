/*
 * Singleton client that requests the locationFreq list of one device via GetLocationService. It
 * passes the resulting Observable with the callback to the inherited baseObservableSetting.
 */
package sun.umeox.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetLocation

class GetLocationApi : RestClient(GetLocationService::class.java, Constant.BASE_URL) {
    companion object {
        val instance: GetLocationApi by lazy { GetLocationApi() }
    }

    private lateinit var service: GetLocationService
    /**
     * initService assigns the service. Until it runs, getLocation fails on the uninitialized
     * lateinit field.
     */
    override fun initService(any: Any?) {
        service = any as GetLocationService
    }

    fun getLocation(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetLocation>>>
    ) {
        baseObservableSetting(activity, service.getLocation(deviceId), iApiSubscriberCallBack)
    }

}
