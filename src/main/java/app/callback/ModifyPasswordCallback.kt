/*
 * Reports a password change to ModifyPasswordModel. status gets "success" for any delivered result
 * and "fail" for any error, with a toast of the error message when a response exists. loading gets
 * "requestCompleted" at the end.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.util.ToastUtil

import viewmodel.ModifyPasswordModel

class ModifyPasswordCallback(private val model: ModifyPasswordModel) : IApiSubscriberCallBack<BaseApiResultData<Any>> {
    override fun onCompleted() {
        model.loading.value = "requestCompleted"
    }

    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            ToastUtil.showShortToast(response.message)
        }
        model.status.value = "fail"
    }

    override fun onNext(baseApiResultData: BaseApiResultData<Any>?) {
        val data = baseApiResultData
        // The payload is ignored, and only the outcome reaches observers.
        model.status.value = "success"
    }
}
