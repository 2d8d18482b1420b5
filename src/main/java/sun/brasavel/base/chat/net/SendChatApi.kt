/*
 * Singleton client that sends a chat message for a device. sendChatMsg takes the request body from
 * SendChatRequest, gets the Observable from SendChatService, and passes it with the callback to
 * baseObservableSetting, whose result carries a SendChat.
 */
package sun.brasavel.base.chat.net

import android.app.Application

import sun.brasavel.base.chat.bean.SendChat
import sun.brasavel.base.chat.request.SendChatRequest
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class SendChatApi : RestClient(SendChatService::class.java, Constant.BASE_URL) {

    /**
     * Assigned in initService; sendChatMsg fails if called before it.
     */
    private lateinit var service: SendChatService

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.PUBLICATION) { SendChatApi() }
    }

    fun sendChatMsg(
        activity: Application,
        deviceId: String,
        request: SendChatRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<SendChat>>
    ) {
        // The request is sent as a prepared body, not as query parameters like the list calls.
        val observable = service.sendChatMsg(deviceId, request.getRequestBody())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    override fun initService(service: Any?) {
        this.service = service as SendChatService
    }

}
