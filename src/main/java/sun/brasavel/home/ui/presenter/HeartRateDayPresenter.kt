/*
 * Requests a device's heart-rate detail through RateActivityApi and hands the outcome to the
 * attached HeartRateDayContract view. No request is made when no view is attached. Each callback
 * reads the view again through localView, so a view that goes away mid-request gets nothing. A
 * non-empty error message goes to the failure callback, and any other error sends an empty string.
 * A missing payload is reported through the success callback as null, and completion hides the
 * loading indicator.
 */
package sun.brasavel.home.ui.presenter

import android.app.Activity
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.HeartRateDetailData
import sun.brasavel.base.main.net.RateActivityApi
import sun.brasavel.base.main.request.GetStepDetailRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.umeox.home.ui.contract.HeartRateDayContract

class HeartRateDayPresenter(var mActivity: Activity) : BasePresenter(),
    HeartRateDayContract.Presenter {

    override fun getHeartRateDetail(deviceId: String, request: GetStepDetailRequest) {
        if (localView == null) return

        RateActivityApi.instance
            .getHeartRateDetail(mActivity, deviceId, request, object :
                IApiSubscriberCallBack<BaseApiResultData<HeartRateDetailData>> {

                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        val errorMessage = error.message
                        // The message is only passed on when it is non-null, which the isNoEmpty
                        // check above is meant to ensure.
                        errorMessage?.let { localView?.getHeartRateDetailFailure(errorMessage) }
                        LogUtils.d("onError：$error")
                    } else {
                        localView?.getHeartRateDetailFailure("")
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<HeartRateDetailData>?) {
                    data?.data?.let {
                        localView?.getHeartRateDetailSuccessful(it)
                    } ?: run {
                        // A response without data still counts as success, so the view's success
                        // handler must accept null.
                        localView?.getHeartRateDetailSuccessful(null)
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    localView?.showLoading(false, 0)
                }
            })
    }

    /**
     * Evaluated on every access, and the safe cast yields null when the base view is absent or of
     * another type, so every view call below is a no-op in that case.
     */
    private val localView: HeartRateDayContract.View?
        get() = super.getView() as? HeartRateDayContract.View
}
