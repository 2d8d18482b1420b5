/*
 * Singleton client that fetches a device's chat history. getChatList turns the ChatListRequest
 * into query parameters, gets an Observable from ChatListService, and passes it with the callback
 * to the inherited baseObservableSetting.
 */
package sun.brasavel.base.chat.net

import android.app.Application

import sun.brasavel.base.chat.request.ChatListRequest
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.database.bean.ChatMsgBean
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class ChatListApi : RestClient(ChatListService::class.java, Constant.BASE_URL) {

    /**
     * Filled only by initService; getChatList throws if it runs before that.
     */
    private lateinit var service: ChatListService

    companion object {
        /**
         * PUBLICATION lets concurrent first reads each build an instance, but only one is kept and
         * returned.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.PUBLICATION) { ChatListApi() }
    }

    fun getChatList(
        activity: Application,
        deviceId: String,
        request: ChatListRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<ChatMsgBean>>>
    ) {
        val observable = service.getChatList(deviceId, request.getMap())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    override fun initService(service: Any?) {
        this.service = service as ChatListService
    }

}
