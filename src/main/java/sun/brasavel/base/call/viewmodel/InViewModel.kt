/*
 * Fetches a call token and joins a channel, reporting each outcome through LiveData. getToken
 * fills a TokenRequest and publishes the returned VoipToken or null to tokenResult; joinChannel
 * fills a JoinChanelRequest and sets channelResult to "success" or "fail". Both callbacks write
 * with the value setter, which LiveData only allows on the main thread. Errors that fail the
 * message check, and replies without data, only log, so observers may get no signal for them.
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

class InViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts with no value; later holds the token on success or null after a coded error, so
     * observers must handle null.
     */
    var tokenResult: MutableLiveData<VoipToken> = MutableLiveData()
    /**
     * An empty string means no result yet; only "success" and "fail" are written afterwards.
     */
    var channelResult: MutableLiveData<String> = MutableLiveData("")

    /**
     * uerId becomes fromMemberId and deviceId becomes toMemberId; channel is passed through
     * unchanged.
     */
    fun getToken(channel: String, uerId: String, deviceId: String) {
        val request = TokenRequest()
        request.fromMemberId = uerId
        request.toMemberId = deviceId
        request.channel = channel
        VoipTokenApi.instance.getVoipToken(
            getApplication(),
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<VoipToken>> {
                override fun onError(response: ErrorResponse?) {
                    // Errors that fail this check are only logged and leave tokenResult untouched.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.code != null) {
                            // Posting null tells observers the fetch failed; an error with a
                            // message but no code sets nothing.
                            tokenResult.value = null
                        }
                        LogUtils.d("onError：$response")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<VoipToken>?) {
                    // A reply whose data is null is logged but not published, so observers are not
                    // notified.
                    if (data?.data != null) {
                        tokenResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {}
            })
    }

    /**
     * deviceId only selects the URL path; the member ids, channel, status and type go into the
     * body.
     */
    fun joinChannel(deviceId:String,fromMemberId:String,toMemberId:String,channel:String,status:Int,type:Int){
        val request = JoinChanelRequest()
        request.fromMemberId = fromMemberId
        request.toMemberId = toMemberId
        request.channel = channel
        request.status = status
        request.type = type
        JoinChannelApi.instance.joinChannel(getApplication(),deviceId,request,object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onError(response: ErrorResponse?) {
                // A null response or one failing the message check is only logged, leaving
                // channelResult as it was.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    if (response.code != null) {
                        // Set only when the error also carries a code.
                        channelResult.value = "fail"
                    }
                    LogUtils.d("onError：$response")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (data?.data != null) {
                    // Success requires a non-null payload here, unlike OutViewModel, which reports
                    // success for any onNext.
                    channelResult.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }


            override fun onCompleted() {}
        })
    }
}
