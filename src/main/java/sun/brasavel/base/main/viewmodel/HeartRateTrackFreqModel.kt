package sun.brasavel.base.main.viewmodel

import android.app.Application
import android.support.v4.media.a_2
import android.support.v4.media.c_2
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
     * requestCompleted is shared by the read and modify calls.
     */
    var heartRateFreqResult = MutableLiveData<HeartRateFreq?>()
    var requestCompleted: MutableLiveData<String> = MutableLiveData()
    var modifyHeartFreqResult: MutableLiveData<String> = MutableLiveData()
    fun getHeartRateFreq(deviceId: String) {
        HeartRateApi.getInstance()
            .heartRateFreq(getApplication<Application>(), deviceId,
                object : IApiSubscriberCallBack<BaseApiResultData<HeartRateFreq?>?>() {
                    override fun onError(error: ErrorResponse?) {
                        // An error that is null or has an empty message is only logged, so
                        // heartRateFreqResult keeps its last value.
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            // Cleared to null only when a_2.e(error) is non-null.
                            if (a_2.e(error) != null) {
                                heartRateFreqResult.value = null
                            }
                            c_2.k(error, c_2.g("onError："), LogUtils)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<HeartRateFreq?>?) {
                        // Null data keeps the previous frequency settings.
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
     * startTime, endTime and repeatExpression are passed through as strings unchanged; their
     * format is not checked here.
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
        HeartRateApi.getInstance()
            .modifyHeartRateFreq(getApplication<Application>(), deviceId, request,
                object : IApiSubscriberCallBack<BaseApiResultData<Any?>?>() {
                    override fun onError(error: ErrorResponse?) {
                        // An error that is null or has no message is only logged, and no "fail" is
                        // posted.
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            // "fail" is posted only when a_2.e(error) is non-null.
                            if (a_2.e(error) != null) {
                                modifyHeartFreqResult.value = "fail"
                            }
                            c_2.k(error, c_2.g("onError："), LogUtils)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<Any?>?) {
                        // Success is reported only for non-null data; empty data posts nothing.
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
