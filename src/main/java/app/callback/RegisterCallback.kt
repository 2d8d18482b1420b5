/*
 * Reports registration through the single message LiveData of RegisterViewModel. It carries
 * "success", the error's own message, or "fail" when the error has no message, and loading gets
 * "requestCompleted" at the end.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.UserInfo

import viewmodel.RegisterViewModel

class RegisterCallback(private val model: RegisterViewModel) : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
    override fun onCompleted() {
        model.loading.value = "requestCompleted"
    }

    override fun onError(response: ErrorResponse?) {
        // A null error response sets nothing, so message keeps its previous value.
        if (response != null) {
            if (response.message != null) {
                model.message.value = response.message
            } else {
                model.message.value = "fail"
            }
        }
    }

    override fun onNext(baseApiResultData: BaseApiResultData<UserInfo>?) {
        val data = baseApiResultData
        // The returned UserInfo is not stored; only the outcome is published.
        model.message.value = "success"
    }

}
