/*
 * Joins a channel and fetches a call token, exposing results through LiveData and toasting only
 * the first join error. joinChannel sets channelResult to "success" on any onNext and to "fail" on
 * errors with a message; getToken publishes the VoipToken, or null after a coded error. toastFlag
 * lives on the instance and is never reset here, so it spans every joinChannel call: after one
 * toast no later error toasts appear. All LiveData writes use the value setter, which requires the
 * main thread.
 */
package sun.brasavel.base.call.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.call.entity.VoipToken
import sun.brasavel.base.call.net.JoinChannelApi
import sun.brasavel.base.call.net.VoipTokenApi
import sun.brasavel.base.call.request.JoinChanelRequest
import sun.brasavel.base.call.request.TokenRequest
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class OutViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Counts join errors that passed the message check; a toast is shown only while it is 0.
     */
    var toastFlag = 0
    /**
     * Holds the fetched token, or null after a coded error; has no value before the first result.
     */
    var token: MutableLiveData<VoipToken> = MutableLiveData()
    /**
     * An empty string until a join result arrives.
     */
    var channelResult: MutableLiveData<String> = MutableLiveData("")


    fun joinChannel(
        deviceId: String,
        fromMemberId: String,
        toMemberId: String,
        channel: String,
        status: Int,
        type: Int
    ) {

        val request = JoinChanelRequest()
        request.fromMemberId = fromMemberId
        request.toMemberId = toMemberId
        request.channel = channel
        request.status = status
        request.type = type
        JoinChannelApi.instance.joinChannel(
            getApplication(),
            deviceId,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    LogUtils.d("Constant.SUCCESS")
                    // Set for every onNext, even when the payload or its data is null.
                    channelResult.value = "success"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // Example: first messaged error sees 0, shows the toast and raises the
                        // flag to 1; a second error sees 1, shows nothing and raises it to 2.
                        if (toastFlag == 0) {
                            ToastUtil.showShortToast(response.message)
                        }
                        toastFlag++
                        if (response.message != null) {
                            channelResult.value = "fail"
                        }
                        LogUtils.d("onError：$response")
                    } else {
                        // A null response or one failing the message check is only logged; no
                        // toast, count or result change.
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    /**
     * channel stays empty, so only the two member ids are meaningful in this request.
     */
    fun getToken(uerId: String, deviceId: String) {
        val request = TokenRequest()
        request.fromMemberId = uerId
        request.toMemberId = deviceId
        VoipTokenApi.instance.getVoipToken(
            getApplication(),
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<VoipToken>> {
                public override fun onNext(data: BaseApiResultData<VoipToken>?) {
                    // A reply whose data is null is logged but not published, so observers of
                    // token are not notified.
                    if (data?.data != null) {
                        token.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                public override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // Null is posted only when the error carries a code; otherwise token keeps
                        // its previous value.
                        if (response.code != null) {
                            token.value = null
                        }
                        LogUtils.d("onError：$response")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                public override fun onCompleted() {}
            })
    }


}
