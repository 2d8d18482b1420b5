package app.callback

import brasavel.mimo.viewmodel.WelcomeViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.umeox.base.util.LogUtils

/**
 * Push-registration upload: logs the outcome and, when a welcome view model is given, reports
 * "success" or "fail" on its uploadPushInfoResult, which starts the user-info fetch on success.
 */
class UploadPushInfoCallback @JvmOverloads constructor(private val model: WelcomeViewModel? = null) :
    IApiSubscriberCallBack<BaseApiResultData<Any>> {
    override fun onError(response: ErrorResponse?) {
        LogUtils.e("uploadPushInfo onError\uff1a" + response?.message)
        model?.uploadPushInfoResult?.value = "fail"
    }

    override fun onCompleted() {

    }

    override fun onNext(baseApiResultData: BaseApiResultData<Any>?) {
        LogUtils.d("uploadPushInfo success")
        model?.uploadPushInfoResult?.value = "success"
    }
}
