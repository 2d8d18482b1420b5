/*
 * Singleton client that fetches the friend contacts of one device through GetFriendsService. It
 * passes the Observable and callback to the inherited baseObservableSetting, and sends no query
 * parameters.
 */
package sun.umeox.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFriends

class GetFriendsApi : RestClient(GetFriendsService::class.java, Constant.BASE_URL) {
    companion object {
        /**
         * Built on first access to instance and reused afterwards.
         */
        val instance: GetFriendsApi by lazy { GetFriendsApi() }
    }

    private lateinit var service: GetFriendsService
    override fun initService(any: Any?) {
        service = any as GetFriendsService
    }

    fun getFriends(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetFriends>>>
    ) {
        // The id is used only as the path segment.
        baseObservableSetting(activity, service.getFriends(deviceId), iApiSubscriberCallBack)
    }

}
