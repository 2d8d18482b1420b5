/*
 * Fetches a holder's chat message list through ChatListApi and hands it to the UI through
 * requestResult. getChatList sends a request carrying the given message id. The callback publishes
 * the returned list on success, or null after an error that carries a message.
 */
package sun.brasavel.chat.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.chat.net.ChatListApi
import sun.brasavel.base.chat.request.ChatListRequest
import sun.brasavel.base.database.bean.ChatMsgBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.umeox.base.util.LogUtils.d
import sun.brasavel.base.util.StringUtils

class ChatFragmentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Observers get the list on success, or null after an error whose message is not empty. No
     * value is set when a success carries no data or an error has no message.
     */
    val requestResult = MutableLiveData<List<ChatMsgBean>>()

    fun getChatList(holderId:String,inquire: Long){
        var mChatListRequest = ChatListRequest()
        // The inquire argument is sent as the request's messageId.
        mChatListRequest.messageId = inquire
        ChatListApi.instance.getChatList(getApplication<Application>(),holderId,mChatListRequest,object :
            IApiSubscriberCallBack<BaseApiResultData<List<ChatMsgBean>>>{
            override fun onError(errorResponse: ErrorResponse?) {
                if(errorResponse!=null&&StringUtils.isNoEmpty(errorResponse.message)){
                    val error = errorResponse.message
                    if(error != null){
                        // Null is the failure signal observers see; the error text itself is only
                        // logged.
                        requestResult.value = null
                    }
                    d("onError："+errorResponse.message)
                }else{
                    d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<List<ChatMsgBean>>?) {
                // A response whose data field is null is logged and leaves requestResult
                // unchanged.
                if(data?.data!= null){
                    requestResult.setValue(data.data)
                }else{
                    d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }

        })
    }
}
