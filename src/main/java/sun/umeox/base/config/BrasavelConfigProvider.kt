/*
 * Connects the host app's sign-in to a backend: appConfig takes a token and a map keyed by header
 * names, points the API base URL at the given server and, when no access token is stored yet, runs
 * a chain of four requests (third-party login, push registration upload, app config upload, user
 * info fetch), where each success callback starts the next one. The outcome goes out as a
 * broadcast with action "action_mimo_login_event", whose "mimo_broadcast_key" extra is 65540 on
 * the success paths and 65545 on the failure paths. The companion flag loginChainPending, shared
 * by every step, marks a freshly stored token that no user info result has confirmed yet, so
 * failures can remove it. profileUpdated and hubbleModifyAvatar are separate single requests.
 */
package sun.umeox.base.config

import android.app.Application
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone
import sun.brasavel.base.constant.Constant
import sun.umeox.base.errorlog.CrashHandler
import sun.brasavel.base.event.HubbleProfileUpdatedEvent
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.net.ThirdPartyApi
import sun.brasavel.base.user.request.AppConfigRequest
import sun.brasavel.base.user.request.DeviceInfoUpdateRequest
import sun.brasavel.base.user.request.ThirdPartyLoginRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

public final class BrasavelConfigProvider {

    public companion object {

        /**
         * True from the moment appConfig stores a new access token until getUserInfo saves user
         * info; while it is true, a failure in the chain wipes the stored token.
         */
        private var loginChainPending = false

        /**
         * Clears the stored token only when it came from the current chain. If the flag is false,
         * for example when getUserInfo runs on its own with an older token, a failure leaves the
         * token in place. Resetting the flag makes a repeated call do nothing.
         */
        private fun clearPendingToken() {
            if (loginChainPending) {
                loginChainPending = false
                MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "access_token", "")
            }
        }

        /**
         * Second step of the login chain. It registers the device for push with the given token
         * and moves on to uploadSetAppConfig with the same request only when the response carries
         * non-null data.
         */
        fun uploadPushInfo(accessToken: String, request: AppConfigRequest) {
            val uploadPushInfoRequest = UploadPushInfoRequest()
            uploadPushInfoRequest.clientId = "YOUR_CLIENT_ID"
            uploadPushInfoRequest.clientVersion = "1.1.0"
            // Saves the version that appConfig took from the "User-Agent" entry, before the
            // upload, so it is kept even if the request fails.
            MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "appVersion", request.appVersion)
            val appUtil = AppUtil
            uploadPushInfoRequest.clientRegId = appUtil.uniquePsuedoID
            uploadPushInfoRequest.pushType = 11
            uploadPushInfoRequest.pushRegId = "hubble"
            // Zone id of the device, such as "Europe/Berlin", not a numeric offset.
            val id = TimeZone.getDefault().id
            uploadPushInfoRequest.timeZone = id
            uploadPushInfoRequest.locale = appUtil.getLanguage()
            // The token is passed in rather than read from preferences; appConfig passes the one
            // it has just stored.
            uploadPushInfoRequest.accessToken = accessToken
            LoginApi.instance.uploadPushInfo(ContextHolder.getContext(), uploadPushInfoRequest, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    LogUtils.d("BrasavelConfigProvider", "uploadPushInfo success")
                    ToastUtil.showLongToast("uploadPushInfo success")
                    if (data?.data != null) {
                        uploadSetAppConfig(request)
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                }

                // A failure here removes the token stored by appConfig and then broadcasts 65545,
                // so listeners learn that the login did not finish.
                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        response.message
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    LogUtils.d("BrasavelConfigProvider", "uploadPushInfo error")
                    clearPendingToken()
                    val intent = Intent()
                    intent.setAction("action_mimo_login_event")
                    intent.putExtra("mimo_broadcast_key", 65545)
                    ContextHolder.getContext().sendBroadcast(intent)
                }
            })
        }

        /**
         * Third step: sends the version, application id and tenant that appConfig took from its
         * map, and fetches user info when the response has non-null data.
         */
        fun uploadSetAppConfig(request: AppConfigRequest) {
            LoginApi.instance.setAppConfig(ContextHolder.getContext(), request, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    LogUtils.d("BrasavelConfigProvider", "setAppConfig success")
                    ToastUtil.showLongToast("uploadSetAppConfig success")
                    if (data?.data != null) {
                        getUserInfo()
                        LogUtils.d("补充APP信息。成功")
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    LogUtils.d("BrasavelConfigProvider", "setAppConfig error")
                    clearPendingToken()
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        response.message
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    val intent = Intent()
                    intent.setAction("action_mimo_login_event")
                    intent.putExtra("mimo_broadcast_key", 65545)
                    ContextHolder.getContext().sendBroadcast(intent)
                }
            })
        }

        /**
         * Last step of the chain, also callable on its own. The context is cast to Application, so
         * ContextHolder must hold the application context or the cast throws ClassCastException.
         */
        fun getUserInfo() {
            LoginApi.instance.getUserInfo(ContextHolder.getContext() as Application, object : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
                override fun onNext(data: BaseApiResultData<UserInfo>?) {
                    ToastUtil.showLongToast("getUserInfo success")
                    LogUtils.d("BrasavelConfigProvider", "getUserInfo success")
                    // The chain counts as confirmed only here: user info is saved, the flag drops
                    // to false so later failures keep the token, and 65540 is broadcast. Empty
                    // data removes a token that is still pending but sends no broadcast.
                    if (data?.data != null) {
                        LoginUtils.instance.saveUserInfo(data.data!!)
                        loginChainPending = false
                        val intent = Intent()
                        intent.setAction("action_mimo_login_event")
                        intent.putExtra("mimo_broadcast_key", 65540)
                        ContextHolder.getContext().sendBroadcast(intent)
                    } else {
                        clearPendingToken()
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        response.message
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    LogUtils.d("BrasavelConfigProvider", "getUserInfo error")
                    clearPendingToken()
                    val intent = Intent()
                    intent.setAction("action_mimo_login_event")
                    intent.putExtra("mimo_broadcast_key", 65545)
                    ContextHolder.getContext().sendBroadcast(intent)
                }
            })
        }

        /**
         * Entry point. token is sent as the code of a third-party login, not used as an access
         * token. With an empty token or an empty map the call only logs and returns, and nothing
         * is broadcast.
         */
        fun appConfig(token: String, appConfigMap: Map<String, String>) {
            LogUtils.d("BrasavelConfigProvider ", "currentTimeMillis${System.currentTimeMillis()}")
            if (token.isEmpty() || appConfigMap.isEmpty()) {
                LogUtils.d("BrasavelConfigProvider", "Illegal parameter")
                return
            }
            // Applies "x-API-Server" before any request is made, so the login below already goes
            // to that server; an empty value keeps the previous base URL and saved preference.
            for (entry in appConfigMap.entries) {
                val key = entry.key
                if (key == "x-API-Server") {
                    val value = entry.value
                    if (!value.isNullOrEmpty()) {
                        Constant.BASE_URL = entry.value
                        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "hubbleBaseUrI", entry.value)
                    }
                }
            }
            for (entry in appConfigMap.entries) {
                val key = entry.key
                val value = entry.value
                LogUtils.d("BrasavelConfigProvider", "Key:" + key + "....Value:" + value)
            }
            // Runs each time the arguments pass the check, so CrashHandler init can be called more
            // than once in a process.
            CrashHandler.getInstance().init(ContextHolder.getContext())
            val accessToken = MiMoPreferencesUtils.getParam(ContextHolder.getContext(), "access_token", "") as String
            LogUtils.d("BrasavelConfigProvider", "Hubble Token = ***")
            LogUtils.d("BrasavelConfigProvider", "local save Token = " + if (accessToken.isEmpty()) "" else "***")
            // A stored token skips the login: 65540 is broadcast at once and the passed token is
            // ignored, even if it differs. Only clearing "access_token" forces a new login.
            if (!accessToken.isEmpty()) {
                LogUtils.d("BrasavelConfigProvider", "本地Token !accessToken.isNullOrEmpty() 不需要登录")
                val intent = Intent()
                intent.setAction("action_mimo_login_event")
                intent.putExtra("mimo_broadcast_key", 65540)
                ContextHolder.getContext().sendBroadcast(intent)
                return
            }
            LogUtils.d("BrasavelConfigProvider", "本地Token isNullOrEmpty() 需要登录")
            val thirdPartyLoginRequest = ThirdPartyLoginRequest()
            thirdPartyLoginRequest.accountType = 6
            // The passed token goes out as the login code together with account type 6.
            thirdPartyLoginRequest.code = token
            ThirdPartyApi.instance.getThirdPartyInfo(ContextHolder.getContext() as Application, thirdPartyLoginRequest, object : IApiSubscriberCallBack<BaseApiResultData<LoginInfo>> {
                override fun onNext(data: BaseApiResultData<LoginInfo>?) {
                    if (data?.data != null) {
                        ToastUtil.showLongToast("socialLogin success")
                        LogUtils.d("BrasavelConfigProvider", "ThirdPartyLoginRequest success")
                        val appConfigRequest = AppConfigRequest()
                        // Keys other than the four below are ignored. Example: {"User-Agent" to
                        // "2.0", "X-Auth-Tenant" to "t1"} gives appVersion "2.0" and appTenant
                        // "t1" and leaves appId unset. "x-API-Server" is applied again with the
                        // same value as before the request.
                        for (entry in appConfigMap.entries) {
                            when (entry.key) {
                                "User-Agent" -> appConfigRequest.appVersion = entry.value
                                "x-API-Server" -> {
                                    val value = entry.value
                                    if (!value.isNullOrEmpty()) {
                                        Constant.BASE_URL = entry.value
                                        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "hubbleBaseUrI", entry.value)
                                    }
                                }
                                "X-Application-Id" -> appConfigRequest.appId = entry.value
                                "X-Auth-Tenant" -> appConfigRequest.appTenant = entry.value
                            }
                        }
                        // The new token is stored before the next request goes out. If a later
                        // step of this chain fails, or the user info comes back empty, the stored
                        // token is cleared again, so the next call to appConfig logs in again.
                        loginChainPending = true
                        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "access_token", data.data!!.accessToken)
                        // Old user info is cleared before the new login info is saved, so no
                        // profile of an earlier account stays in place while getUserInfo is
                        // pending.
                        LoginUtils.instance.clearUserInfo()
                        LoginUtils.instance.saveLoginInfo(data.data!!)
                        LogUtils.d("BrasavelConfigProvider", "AppConfigRequest " + appConfigRequest)
                        BrasavelConfigProvider.uploadPushInfo(data.data!!.accessToken, appConfigRequest)
                    } else {
                        // With null login data the flow ends here with logs only: no token is
                        // stored and nothing is broadcast.
                        LogUtils.d("BaseApiResultData is Null")
                        LogUtils.d("BrasavelConfigProvider", "setAppConfig else")
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    LogUtils.d("BrasavelConfigProvider", "ThirdPartyLoginRequest onError")
                    // No token has been stored yet at this point, so nothing is cleared; only
                    // 65545 is broadcast.
                    val intent = Intent()
                    intent.setAction("action_mimo_login_event")
                    intent.putExtra("mimo_broadcast_key", 65545)
                    ContextHolder.getContext().sendBroadcast(intent)
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
        }

        fun hubbleModifyAvatar() {
            // Sends no parameters from here; the result is only logged, and nothing is stored or
            // broadcast.
            LoginApi.instance.hubbleModifyAvatar(ContextHolder.getContext(), object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    LogUtils.d("173、通知云端修改用户头像成功")
                    if (data?.data == null) {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    LogUtils.d("173、通知云端修改用户头像失败")
                }
            })
        }

        fun profileUpdated(token: String, profileID: String) {
            // token is only checked for being non-empty and is not sent by this method; if either
            // argument is empty, no request is made and no event is posted.
            if (!token.isEmpty() && !profileID.isEmpty()) {
                val deviceInfoUpdateRequest = DeviceInfoUpdateRequest()
                deviceInfoUpdateRequest.babyProfileId = profileID
                LoginApi.instance.deviceInfoUpdate(ContextHolder.getContext(), deviceInfoUpdateRequest, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                    override fun onNext(data: BaseApiResultData<Any>?) {
                        if (data?.data != null) {
                            LogUtils.d("通知云端修改宝贝信息。成功")
                            val hubbleProfileUpdatedEvent = HubbleProfileUpdatedEvent()
                            hubbleProfileUpdatedEvent.isSuccess = true
                            // Sticky posting keeps the last event in EventBus, so a subscriber
                            // that registers later still receives it. Non-null data posts
                            // isSuccess true, an error posts false, and null data posts nothing.
                            EventBus.getDefault().postSticky(hubbleProfileUpdatedEvent)
                        } else {
                            LogUtils.d("BaseApiResultData is Null")
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(response: ErrorResponse?) {
                        val hubbleProfileUpdatedEvent = HubbleProfileUpdatedEvent()
                        hubbleProfileUpdatedEvent.isSuccess = false
                        EventBus.getDefault().postSticky(hubbleProfileUpdatedEvent)
                        if (response != null && StringUtils.isNoEmpty(response.message)) {
                            ToastUtil.showShortToast(response.message)
                            response.message
                            LogUtils.d("onError：${response.message}")
                        } else {
                            LogUtils.d("onError error is Null")
                        }
                    }
                })
            }
        }
    }
}
