/*
 * Loads a device's friend list into getFriendsResult and deletes a friend by memberId, reporting
 * through deleteResult. Both requests post the same string to requestCompleted when they complete,
 * so that signal cannot tell the two calls apart. A list error with a message shows a toast and
 * posts null. A delete error posts null only when it also carries errorData and never shows a
 * toast. Errors without a message are only logged.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFriends
import sun.brasavel.base.setting.net.DeleteFriendsApi
import sun.umeox.base.setting.net.GetFriendsApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class FriendViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Always receives the same string, so observers should treat any emission as "some request
     * finished" and read the other LiveData for the result.
     */
    val requestCompleted = MutableLiveData<String>()
    var getFriendsResult: MutableLiveData<List<GetFriends>> = MutableLiveData()
    var deleteResult: MutableLiveData<String> = MutableLiveData()

    fun deleteFriends(deviceId: String,memberId:String){
        DeleteFriendsApi.instance.deleteFriends(getApplication(), deviceId,memberId,object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
            override fun onNext(data: BaseApiResultData<Any?>?) {
                // The payload type is nullable, so a delete reply with null data posts no
                // "success" even though onNext ran.
                data?.data?.let {
                    deleteResult.value = "success"
                } ?: kotlin.run {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }
            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)){
                    // Without errorData no value is posted, so deleteResult keeps whatever it held
                    // before this call.
                    response.errorData?.let {
                        deleteResult.value = null
                    }
                    LogUtils.d("onError：${response.message}")
                }else{
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                // Fires after success; whether it also follows onError depends on
                // IApiSubscriberCallBack's caller.
                requestCompleted.value="requestCompleted"
            }
        })
    }
    fun getFriendsList(deviceId: String){
        GetFriendsApi.instance.getFriends(getApplication(),deviceId,object : IApiSubscriberCallBack<BaseApiResultData<List<GetFriends>>>{
            override fun onNext(data: BaseApiResultData<List<GetFriends>>?) {
                data?.data?.let {
                    getFriendsResult.value=it
                } ?: kotlin.run {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    ToastUtil.showShortToast(response.message)
                    LogUtils.d("onError：${response.message}")
                    // Observers of getFriendsResult must accept a null list, which marks a failed
                    // load rather than an empty one.
                    getFriendsResult.value = null
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value="requestCompleted"
            }

        })
    }
}
