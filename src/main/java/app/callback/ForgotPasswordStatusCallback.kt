/*
 * Reports a forgot-password status request to ForgotPasswordModel. Any delivered result sets
 * status to "success", and any error sets "fail" after a toast of its message. loading gets
 * "requestCompleted" when the request ends.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.util.ToastUtil

import viewmodel.ForgotPasswordModel

class ForgotPasswordStatusCallback(private val model: ForgotPasswordModel) : IApiSubscriberCallBack<BaseApiResultData<Any>> {
    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            ToastUtil.showShortToast(response.message)
        }
        // Set even when response is null, so a failure is always published.
        model.status.value = "fail"
    }

    override fun onCompleted() {
        model.loading.value = "requestCompleted"
    }

    override fun onNext(baseApiResultData: BaseApiResultData<Any>?) {
        val data = baseApiResultData
        model.status.value = "success"
    }
}
