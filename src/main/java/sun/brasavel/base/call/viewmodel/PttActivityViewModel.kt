/*
 * Fetches a push-to-talk token and joins a call channel over REST, and publishes each outcome
 * through two LiveData fields that the screen observes. pttJoinChannel fills a JoinChanelRequest
 * and hands it to JoinChannelApi; getPttToken fills a TokenRequest and hands it to VoipTokenApi.
 * The callbacks write the results with setValue, which LiveData only allows on the main thread.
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

class PttActivityViewModel(application: Application) : BaseViewModel(application) {

    var pttToken: MutableLiveData<VoipToken> = MutableLiveData()
    /**
     * Starts as "" (no outcome yet), then becomes "success" or "fail"; observers receive the value
     * again even if it repeats.
     */
    var channelResult: MutableLiveData<String> = MutableLiveData("")

    /**
     * deviceId is passed to the API call rather than stored in the request; status and type are
     * copied unchanged.
     */
    fun pttJoinChannel(deviceId: String, fromMemberId: String, toMemberId: String, channel: String, status: Int, type: Int) {
        var joinChannel = JoinChanelRequest()
        joinChannel.fromMemberId = fromMemberId
        joinChannel.toMemberId = toMemberId
        joinChannel.channel = channel
        joinChannel.status = status
        joinChannel.type = type
        JoinChannelApi.instance.joinChannel(getApplication(), deviceId, joinChannel, object :
            IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<Any>?) {
                // Only non-null data counts as success; null data is just logged and channelResult
                // stays as it was.
                if (t?.data != null) {
                    channelResult.setValue("success")
                } else LogUtils.d("BaseApiResultData is Null")
            }

            override fun onError(e: ErrorResponse?) {
                // An error whose message is null or empty is only logged, so observers get no
                // "fail" in that case.
                if (e != null && StringUtils.isNoEmpty(e.message)) {
                    if (e.message != null) channelResult.setValue("fail")
                    LogUtils.d("onError：" + e.message)
                } else LogUtils.d("onError error is Null")
            }
        })
    }

    /**
     * uerId becomes fromMemberId and deviceId becomes toMemberId in the token request.
     */
    fun getPttToken(channel: String?, uerId: String, deviceId: String) {
        var token = TokenRequest()
        token.fromMemberId = uerId
        token.toMemberId = deviceId
        // A null or empty channel is not set, so the request keeps its default channel.
        if (channel != null && channel.isNotEmpty()) token.channel = channel
        VoipTokenApi.instance.getVoipToken(getApplication(), token, object : IApiSubscriberCallBack<BaseApiResultData<VoipToken>> {
            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<VoipToken>?) {
                if (t?.data != null) pttToken.setValue(t.data)
                else LogUtils.d("BaseApiResultData is Null")
            }

            override fun onError(e: ErrorResponse?) {
                if (e != null && StringUtils.isNoEmpty(e.message)) {
                    // Failure is reported as a null token, so observers of pttToken must handle
                    // null.
                    if (e.message != null) pttToken.setValue(null)
                    LogUtils.d("onError：" + e.message)
                } else LogUtils.d("onError error is Null")
            }
        })
    }
}
