/*
 * Singleton client for two requests from GetFamilyService: the contacts of a device, and the users
 * behind the current account. Each method builds its Observable and hands it to the inherited
 * baseObservableSetting, along with the caller's Application and callback. The service field is
 * filled only through initService. That call must run before either request method, or reading the
 * lateinit field throws.
 */
package sun.umeox.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.setting.request.GetFollowerRequest
import sun.brasavel.base.user.entity.UserInfo

class GetFamilyApi : RestClient(GetFamilyService::class.java, Constant.BASE_URL) {
    companion object {
        /**
         * Created on first access. Kotlin's lazy is synchronized by default, so all callers share
         * one instance.
         */
        val instance: GetFamilyApi by lazy { GetFamilyApi() }
    }

    private lateinit var service: GetFamilyService
    override fun initService(any: Any?) {
        service = any as GetFamilyService
    }

    fun getFamily(
        activity: Application,
        deviceId: String,
        request: GetFollowerRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetFamily>>>
    ) {
        baseObservableSetting(activity, service.getFamilyMember(deviceId, request.map), iApiSubscriberCallBack)
    }

    fun getUserInfo(
        activity: Application,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<UserInfo>>>
    ) {
        baseObservableSetting(activity, service.getUserInfo(), iApiSubscriberCallBack)
    }

}
