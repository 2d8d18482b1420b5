/*
 * Fetches a device's sport data for a date and changes a member's step plan, each through one API
 * call whose callback writes to a LiveData. getSportData stores the Sport payload in sportResult,
 * or null when an error carries data. modifyPlanValue reports its outcome as "success" or "fail"
 * in modifyPlanResult. In both onNext callbacks a null payload is dropped without a log line.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Sport
import sun.brasavel.base.main.net.ModifySportPlanApi
import sun.brasavel.base.main.net.SportApi
import sun.brasavel.base.main.request.ModifySportRequest
import sun.brasavel.base.main.request.SportRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class SportViewModel(application: Application) : BaseViewModel(application) {

    var sportResult = MutableLiveData<Sport>()
    /**
     * Holds "success" or "fail" after modifyPlanValue.
     */
    var modifyPlanResult = MutableLiveData<String>()

    fun getSportData(deviceId: String, date: String, includeSum: Boolean) {
        // date and includeSum go in the request body, and deviceId is passed to the API
        // separately.
        SportRequest().apply {
            this.date = date
            this.includeSumFlag = includeSum
        }.let {
            SportApi.instance
                .getSportData(
                    getApplication(),
                    deviceId,
                    it,
                    object : IApiSubscriberCallBack<BaseApiResultData<Sport>> {
                        override fun onNext(data: BaseApiResultData<Sport>?) {
                            // Nothing is published when the response or its data is null.
                            data?.data?.apply { sportResult.value = this }
                        }

                        override fun onCompleted() {

                        }

                        // With a message, sportResult is cleared only if the error carries data;
                        // otherwise the error is just logged.
                        override fun onError(response: ErrorResponse?) = if (response != null
                            && StringUtils.isNoEmpty(response.message)
                        ) {
                            val cause = response.data

                            if (cause != null) {
                                sportResult.value = null
                            }
                            LogUtils.d("onError：" + response.message)
                        } else {
                            LogUtils.d("onError error is Null")
                        }
                    }
                )
        }
    }

    fun modifyPlanValue(memberId: String, step: Int) {
        // Only the step value goes in the request body; memberId is passed to the API separately.
        ModifySportRequest().apply {
            this.step = step
        }.let {
            ModifySportPlanApi.instance.modifyPlan(getApplication(), memberId, it,
                object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                    override fun onNext(data: BaseApiResultData<Any>?) {
                        // Success needs a non-null payload; an empty body leaves modifyPlanResult
                        // unchanged.
                        data?.data?.apply { modifyPlanResult.value = "success" }

                    }

                    override fun onCompleted() {

                    }

                    override fun onError(response: ErrorResponse?) = if (response != null
                        && StringUtils.isNoEmpty(response.message)
                    ) {
                        // Here the message, not data, decides whether "fail" is posted.
                        val cause = response.message

                        if (cause != null) {
                            modifyPlanResult.value = "fail"
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                })
        }
    }
}
