/*
 * Adds a follower to a device by account and reports the outcome through addResult as "success" or
 * "fail". Both entry points build the same request and differ only in which
 * AddFollowerByAccountApi method they call. They also share addResult, so an observer cannot tell
 * which call produced a value. A reply sets "success" only when its data payload is non-null. An
 * error sets "fail" and shows a toast only when it carries a non-empty message, and every other
 * case is only logged.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.net.AddFollowerByAccountApi
import sun.brasavel.base.setting.request.AddFollowerByAccountRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class FollowerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by both add methods and holds only "success" or "fail". A call whose reply has null
     * data, or whose error has no message, posts nothing, so the previous value stays.
     */
    var addResult: MutableLiveData<String> = MutableLiveData()

    fun addFollowerByAccount(account: String, deviceId: String) {
        val request = AddFollowerByAccountRequest()
        request.account = account
        // Both methods send the same account type, 1, so changing it here alone makes the two
        // paths differ.
        request.accountType = 1
        AddFollowerByAccountApi.instance.addFollowerByAccount(getApplication(), deviceId,request, object :
            IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onNext(data: BaseApiResultData<Any>?) {
                // Success depends on the payload being non-null, not on the request finishing, so
                // a reply with null data leaves observers waiting.
                data?.data?.let {
                    addResult.value = "success"
                } ?: kotlin.run {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(response: ErrorResponse?) {
                // The toast and "fail" require a message. An error without one is only logged and
                // observers never hear of the failure.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    addResult.value = "fail"
                    ToastUtil.showShortToast(response.message)
                    LogUtils.d("onError：${response.message}")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * Same request and callbacks as addFollowerByAccount, sent through hubbleAddFollowerByAccount
     * instead; any change to one callback body should be mirrored in the other.
     */
    fun hubbleAddFollowerByAccount(account: String, deviceId: String) {
        val request = AddFollowerByAccountRequest()
        request.account = account
        request.accountType = 1
        AddFollowerByAccountApi.instance.hubbleAddFollowerByAccount(
            getApplication(), deviceId, request, object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    data?.data?.let {
                        addResult.value = "success"
                    } ?: kotlin.run {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        addResult.value = "fail"
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onCompleted() {

                }
            })
    }
}
