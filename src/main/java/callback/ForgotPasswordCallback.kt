/*
 * Reports a password reset to ForgotPasswordModel. resetResult gets "success" for any delivered
 * result and "fail" for any error, after a toast of the error message when a response exists.
 * loading gets "requestCompleted" at the end.
 */
package callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.util.ToastUtil

import viewmodel.ForgotPasswordModel

class ResetPasswordCallback(private val model: ForgotPasswordModel) : IApiSubscriberCallBack<BaseApiResultData<Any>> {
    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            ToastUtil.showShortToast(response.message)
        }
        model.resetResult.value = "fail"
    }

    override fun onCompleted() {
        model.loading.value = "requestCompleted"
    }

    override fun onNext(baseApiResultData: BaseApiResultData<Any>?) {
        val data = baseApiResultData
        // The payload is not read, so a null result still counts as success.
        model.resetResult.value = "success"
    }
}
