/*
 * Singleton client for a device's message list: getMessageList builds query parameters from
 * MessageRequest, gets the Observable from MessageListService and hands it to
 * baseObservableSetting. The result is typed Any, so callers must interpret the data themselves.
 */
package sun.brasavel.base.chat.net

import android.app.Application

import sun.brasavel.base.chat.request.MessageRequest
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class MessageListApi : RestClient(MessageListService::class.java, Constant.BASE_URL) {

    /**
     * Set by initService; must be assigned before getMessageList runs.
     */
    private lateinit var service: MessageListService

    companion object {
        /**
         * Lazily created once; PUBLICATION may build extras under contention but keeps one.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.PUBLICATION) { MessageListApi() }
    }

    fun getMessageList(activity: Application, deviceId: String, request: MessageRequest, iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        val observable = service.getMessageList(deviceId, request.getMap())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    override fun initService(service: Any?) {
        this.service = service as MessageListService
    }

}
