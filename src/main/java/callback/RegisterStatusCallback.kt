/*
 * Reports a send-code request through two LiveData strings chosen by the caller, so one callback
 * serves both registration and password recovery. Completion posts "requestCompleted" to loading.
 * Errors toast their message when a response exists and post "fail" to status.
 */
package callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.util.ToastUtil

import androidx.lifecycle.MutableLiveData
import viewmodel.ForgotPasswordModel
import viewmodel.RegisterViewModel

/**
 * Publishes the send-code result on status (the register or forgot-password view model's send-code
 * result); any delivered result counts as "success".
 */
class SendCodeCallback(private val loading: MutableLiveData<String>, private val status: MutableLiveData<String>) : IApiSubscriberCallBack<BaseApiResultData<Any>> {
    constructor(model: RegisterViewModel) : this(model.loading, model.sendCodeResult)

    /**
     * Uses the loadingLiveData and sendCodeLiveData properties, not the loading and status
     * properties that the other callbacks write on ForgotPasswordModel.
     */
    constructor(model: ForgotPasswordModel) : this(model.loadingLiveData, model.sendCodeLiveData)

    override fun onCompleted() {
        loading.value = "requestCompleted"
    }

    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            ToastUtil.showShortToast(response.message)
        }
        // Posted even when no response object arrived, so observers always learn of the failure.
        status.value = "fail"
    }

    override fun onNext(baseApiResultData: BaseApiResultData<Any>?) {
        val data = baseApiResultData
        status.value = "success"
    }
}
