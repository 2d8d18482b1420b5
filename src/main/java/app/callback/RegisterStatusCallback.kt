package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.util.ToastUtil

import viewmodel.RegisterViewModel

/**
 * Publishes registration status on model.status; any delivered result counts as "success".
 */
class RegisterStatusCallback(private val model: RegisterViewModel) : IApiSubscriberCallBack {
    override fun onCompleted() {
        model.loading.value = "requestCompleted"
    }

    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            ToastUtil.showShortToast(response.message)
        }
        // Always set on error, including a null response.
        model.status.value = "fail"
    }

    override fun onNext(baseApiResultData: Any?) {
        val data = baseApiResultData as BaseApiResultData?
        model.status.value = "success"
    }
}
