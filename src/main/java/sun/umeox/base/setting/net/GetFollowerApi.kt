/*
 * Singleton client that lists the followers of a device. The device id goes into the path and the
 * request's map into the query of GetFollowerService. The resulting Observable is handed to the
 * inherited baseObservableSetting with the callback.
 */
package sun.umeox.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFollower
import sun.brasavel.base.setting.request.GetFollowerRequest

class GetFollowerApi : RestClient(GetFollowerService::class.java, Constant.BASE_URL) {
    companion object {
        val instance: GetFollowerApi by lazy { GetFollowerApi() }
    }

    /**
     * This is lateinit, so reading it before initService has assigned it throws.
     */
    private lateinit var service: GetFollowerService
    override fun initService(any: Any?) {
        service = any as GetFollowerService
    }

    fun getFollower(
        activity: Application,
        deviceId: String,
        request: GetFollowerRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetFollower>>>
    ) {
        baseObservableSetting(activity, service.getFollower(deviceId, request.map), iApiSubscriberCallBack)
    }

}
