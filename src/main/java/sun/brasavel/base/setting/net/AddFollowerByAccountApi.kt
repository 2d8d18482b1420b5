/*
 * Sends three device-scoped POST requests: add a follower by account, the same call under the
 * fusion path, and add a contact. Each public method builds a Retrofit Observable from the
 * request's requestBody and the device id. It then passes that Observable and the caller's
 * callback to baseObservableSetting, inherited from RestClient. All three share the one service
 * field, which initService must set before any call, and callers reach the class through the
 * lazily created instance.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.AddContactRequest
import sun.brasavel.base.setting.request.AddFollowerByAccountRequest

class AddFollowerByAccountApi : RestClient(AddFollowerByAccountService::class.java, Constant.BASE_URL) {

    /**
     * Assigned only in initService; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: AddFollowerByAccountService

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * reads still get one shared object.
         */
        val instance: AddFollowerByAccountApi by lazy { AddFollowerByAccountApi() }
    }

    fun addFollowerByAccount(
        activity: Application,
        deviceId: String,
        request: AddFollowerByAccountRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service
                .addFollowerByAccount(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    /**
     * Same parameters and result type as addFollowerByAccount; only the endpoint differs, the one
     * under the fusion path segment.
     */
    fun hubbleAddFollowerByAccount(
        activity: Application,
        deviceId: String,
        request: AddFollowerByAccountRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service
                .hubbleAddFollowerByAccount(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    fun addContact(
        activity: Application,
        deviceId: String,
        request: AddContactRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service
                .addContact(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        // The cast throws if the passed object is null or not an AddFollowerByAccountService.
        this.service = service as AddFollowerByAccountService
    }
}
