/*
 * Logs the user out through LoginApi and reports the outcome as "success" or "fail" in
 * signOutResult, the only state this model holds.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.net.LoginApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class FragSignOutModel(application: Application) : BaseViewModel(application) {

    var signOutResult = MutableLiveData<String>()
    fun signOut() {
        LoginApi.instance.logout(getApplication(), object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            // Completion is ignored, so observers learn that the request ended only from
            // signOutResult.
            override fun onCompleted() {
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                // Success needs non-null data; a response with null data is only logged and posts
                // nothing.
                if (data?.data != null) {
                    signOutResult.value = "success"
                    return
                }
                LogUtils.d("BaseApiResultData is Null")
            }

            override fun onError(response: ErrorResponse?) {
                // "fail" is posted only when the error carries a message accepted by isNoEmpty;
                // other errors are just logged, and signOutResult is left unset.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    //记录日志
                    response?.let {
                        if (response.message != null) {
                            signOutResult.value = "fail"
                        }
                        LogUtils.e("onError：$it")
                    }
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

        })
    }


}
