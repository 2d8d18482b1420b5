/*
 * Clears local login data at logout only after two server calls have both succeeded: the push-info
 * upload and the sign-out. clearAll starts both requests, and each success callback sets its
 * companion flag and then calls clearLocalCache with both flags. The wipe runs only when both
 * flags are true, so whichever response arrives second triggers it. Failures are only toasted and
 * logged, so local data stays in place.
 */
package sun.brasavel.base.util

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.UploadPushInfoRequest
import com.orhanobut.hawk.Hawk
import java.util.TimeZone
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils

/**
 *
 * 登出时数据的清除.
 */
class BrasavelDataClear {

    companion object {
        /**
         * Set to true only by the matching success callback, and passed to clearLocalCache by
         * value on each call.
         */
        var uploadPushInfoIsFinish = false
        var signOutIsFinish = false

        /**
         * Both requests start at once without waiting on each other, so their responses may come
         * back in either order.
         */
        fun clearAll() {
            uploadPushInfo()
            signOut()
        }

        fun uploadPushInfo() {
            var accessToken = MiMoPreferencesUtils.getParam(
                ContextHolder.getContext(),
                "access_token",
                "",
            ) as String
            // With no stored token no request is sent, so this call never sets
            // uploadPushInfoIsFinish and cannot lead to the wipe.
            if (accessToken.isNotEmpty()) {
                val uploadPushInfoRequest = UploadPushInfoRequest()
                uploadPushInfoRequest.clientId = "YOUR_CLIENT_ID"
                uploadPushInfoRequest.clientVersion = "1.1.0"
                // The device's pseudo-unique ID serves as the client registration ID.
                uploadPushInfoRequest.clientRegId = AppUtil.uniquePsuedoID
                uploadPushInfoRequest.pushType = 11
                uploadPushInfoRequest.pushRegId = ""
                // The zone ID string of the device default, such as "Asia/Shanghai".
                uploadPushInfoRequest.timeZone = TimeZone.getDefault().id
                uploadPushInfoRequest.locale = AppUtil.getLanguage()
                uploadPushInfoRequest.accessToken = accessToken
                LoginApi.instance.uploadPushInfo(
                    ContextHolder.getContext(),
                    uploadPushInfoRequest,
                    object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                        override fun onCompleted() {
                        }

                        // On failure uploadPushInfoIsFinish keeps its current value, so
                        // clearLocalCache is not reached from here.
                        override fun onError(error: ErrorResponse?) {
                            if (error != null && StringUtils.isNoEmpty(error.message)) {
                                ToastUtil.showShortToast(error.message)
                                error.message
                                LogUtils.d("onError：$error")
                            } else {
                                LogUtils.d("onError error is Null")
                            }
                            LogUtils.d("BrasavelDataClear", "uploadPushInfo(退出登录时调用) error")
                        }

                        override fun onNext(data: BaseApiResultData<Any>?) {
                            LogUtils.d("BrasavelDataClear", "uploadPushInfo(退出登录时调用) success")
                            ToastUtil.showLongToast("uploadPushInfo success")
                            // The flag is set before the data null check below, so any successful
                            // response counts as finished, even one without data.
                            uploadPushInfoIsFinish = true
                            // The current companion values are passed in, so the wipe happens here
                            // only if sign-out has already succeeded.
                            clearLocalCache(uploadPushInfoIsFinish, signOutIsFinish)
                            if (data?.data == null) {
                                LogUtils.d("BaseApiResultData is Null")
                            }
                        }
                    },
                )
            }
        }

        /**
         * 可清除本地缓存
         */
        fun clearLocalCache(uploadPushInfoIsFinish: Boolean, signOutIsFinish: Boolean) {
            // Both steps must have succeeded; if either flag is still false the call does nothing,
            // and the later callback repeats it.
            if (uploadPushInfoIsFinish && signOutIsFinish) {
                //清空用户登录信息
                MiMoPreferencesUtils.clearAll()
                //清空本地用户JSON信息
                LoginUtils.instance.clearUserInfo()
                //清空绑定设备信息
                DeviceUtils.instance.deleteAllNode()
                // The Hawk store is cleared without the initialisation check that LoginUtils does
                // first.
                Hawk.deleteAll()
            }
        }

        fun signOut() {
            LoginApi.instance.logout(
                ContextHolder.getContext(),
                object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                    override fun onCompleted() {
                    }

                    // Sign-out failure leaves signOutIsFinish unchanged, so local data is not
                    // cleared through this path.
                    override fun onError(error: ErrorResponse?) {
                        if (error != null && StringUtils.isNoEmpty(error.message)) {
                            ToastUtil.showShortToast(error.message)
                            error.message
                            LogUtils.d("onError：$error")
                        } else {
                            LogUtils.d("onError error is Null")
                        }
                    }

                    override fun onNext(data: BaseApiResultData<Any>?) {
                        //清空用户登录信息
                        if (data?.data != null) {
                            // Unlike the push upload, sign-out counts as finished only when the
                            // response carries data; a null data only logs.
                            signOutIsFinish = true
                            clearLocalCache(uploadPushInfoIsFinish, signOutIsFinish)
                        } else {
                            LogUtils.d("BaseApiResultData is Null")
                        }
                    }
                },
            )
        }
    }
}
