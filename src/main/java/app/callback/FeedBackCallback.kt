/*
 * Reports a feedback submission to FeedBackModel. loading gets "requestCompleted" when the request
 * ends, and status gets "success" for any delivered result or "fail" for any error, after a toast
 * of the error message when a response exists.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.util.ToastUtil

import viewmodel.FeedBackModel

class FeedBackCallback(private val model: FeedBackModel) : IApiSubscriberCallBack<BaseApiResultData<Any>> {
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
        // The payload is not inspected, so even a null result counts as success.
        model.status.value = "success"
    }

}
