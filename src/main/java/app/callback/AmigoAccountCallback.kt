/*
 * Turns the result of an account request into a status string on AmigoAccountModel. A delivered
 * result with a non-null payload publishes "success", and an error with a non-empty message
 * publishes "fail". Every other case is only logged and leaves status as it was.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

import viewmodel.AmigoAccountModel

class AmigoAccountCallback(private val model: AmigoAccountModel) : IApiSubscriberCallBack<BaseApiResultData<Any>> {
    override fun onError(response: ErrorResponse?) {
        // A null response, or one whose message is empty, never touches status, so observers see
        // no change for that failure.
        if (response != null && StringUtils.isNoEmpty(response.message)) {
            if (response.message != null) {
                model.status.value = "fail"
            }
            LogUtils.e("onError\uff1a" + response.message)
        } else {
            LogUtils.d("onError error is Null")
        }
    }

    override fun onCompleted() {

    }

    override fun onNext(baseApiResultData: BaseApiResultData<Any>?) {
        val data = baseApiResultData
        if (data?.data == null) {
            LogUtils.d("BaseApiResultData is Null")
        } else {
            this.model.status.value = "success"
        }
    }
}
