/*
 * Reads and changes how often a device tracks heart rate, through HeartRateApi. getHeartRateFreq
 * publishes the current HeartRateFreq in heartRateFreqResult. modifyHeartRateFreq copies its
 * arguments into a ModifyHeartFreqRequest and reports "success" or "fail" in
 * modifyHeartFreqResult. requestCompleted is shared by both calls and set to "success" in each
 * onCompleted. Errors lacking a usable message are only logged.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateFreq
import sun.brasavel.base.main.net.HeartRateApi
import sun.brasavel.base.main.request.ModifyHeartFreqRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class HeartRateTrackFreqModel(application: Application) : BaseViewModel(application) {


    /**
     * Replaced only by non-null response data; cleared to null only by an error that has a message
     * and data.
     */
    var heartRateFreqResult = MutableLiveData<HeartRateFreq?>()
    var requestCompleted: MutableLiveData<String> = MutableLiveData()
    /**
     * Not updated by getHeartRateFreq; observers that need the new settings after a change must
     * fetch them again.
     */
    var modifyHeartFreqResult: MutableLiveData<String> = MutableLiveData()
    fun getHeartRateFreq(deviceId: String) {
        HeartRateApi.instance
            .heartRateFreq(getApplication<Application>(), deviceId,
                object : IApiSubscriberCallBack<BaseApiResultData<HeartRateFreq>?> {
                    override fun onError(error: ErrorResponse?) {
                        // A null error, or one whose message StringUtils.isNoEmpty rejects, only
                        // logs and changes no LiveData.
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            // Clearing happens only when the error carries data; otherwise the
                            // last settings stay published.
                            if (error.data != null) {
                                heartRateFreqResult.value = null
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<HeartRateFreq>?) {
                        if (model?.data != null) {
                            heartRateFreqResult.value = model.data
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })
    }

    /**
     * Every argument is passed through as given; the time strings and repeatExpression are neither
     * parsed nor validated here, so their format is up to the caller and the server.
     */
    fun modifyHeartRateFreq(
        deviceId: String,
        startTime: String,
        endTime: String,
        freq: Int,
        repeatExpression: String,
        status: Int
    ) {
        val request = ModifyHeartFreqRequest()

        request.startTime = startTime

        request.endTime = endTime

        request.freq = freq

        request.repeatExpression = repeatExpression

        request.status = status
        HeartRateApi.instance
            .modifyHeartRateFreq(getApplication<Application>(), deviceId, request,
                object : IApiSubscriberCallBack<BaseApiResultData<Any>?> {
                    override fun onError(error: ErrorResponse?) {
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            // "fail" is posted for any error that has a message.
                            if (error.message != null) {
                                modifyHeartFreqResult.value = "fail"
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<Any>?) {
                        // Success requires non-null response data; a null payload posts nothing,
                        // so modifyHeartFreqResult keeps its last value.
                        if (model?.data != null) {
                            modifyHeartFreqResult.value = "success"
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })
    }

}
