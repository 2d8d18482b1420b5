/*
 * Lazily created singleton client that offers two follower calls through AddFollowerService. Both
 * send a BindDeviceRequest body with no separate device id argument, and both hand the Observable
 * and callback to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Activity

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.BindDeviceRequest

class AddFollowerApi : RestClient(AddFollowerService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddFollowerService

    companion object {
        val instance: AddFollowerApi by lazy { AddFollowerApi() }
    }

    fun addFollower(
        activity: Activity,
        request: BindDeviceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.addFollower(request.requestBody), iApiSubscriberCallBack
        )
    }

    /**
     * Works the same as addFollower except for the service method it calls, so choosing between
     * the two selects the endpoint.
     */
    fun addHubbleFollower(
        activity: Activity,
        request: BindDeviceRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.addHubbleFollower(request.requestBody), iApiSubscriberCallBack
        )
    }

    override fun initService(o: Any?) {
        // Both calls read the lateinit service, so this must run before either of them.
        this.service = o as AddFollowerService
    }
}
