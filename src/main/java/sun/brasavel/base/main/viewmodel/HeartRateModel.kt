/*
 * Loads today's heart rate data and the latest reading for a device, and sends the device a heart
 * rate test command, all through HeartRateApi. Each call passes an anonymous callback that writes
 * only to its own LiveData: heartRateResult, latestResult or testResult. requestCompleted is
 * shared by all three calls and set to "success" in every onCompleted, so it signals that some
 * request ended, not which one. Errors without a usable message are only logged and change no
 * result.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateInfo
import sun.brasavel.base.main.entity.HeartRateLatest
import sun.brasavel.base.main.net.HeartRateApi
import sun.brasavel.base.main.request.DayHeartRateRequest
import sun.umeox.base.util.CommonUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class HeartRateModel(application: Application) : BaseViewModel(application) {


    /**
     * Replaced only by non-null response data and cleared to null only by an error that carries a
     * message and data.
     */
    var heartRateResult = MutableLiveData<HeartRateInfo?>()
    var latestResult = MutableLiveData<HeartRateLatest?>()
    var requestCompleted: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives "success" or "fail" from sendHeartRateTest and keeps its last value between calls
     * until a new outcome is posted.
     */
    var testResult: MutableLiveData<String> = MutableLiveData()
    fun getHeartRate(deviceId: String) {
        val request = DayHeartRateRequest()
        // Start and end are both set from CommonUtils.getTodayYMD, so the query covers the current
        // day only.
        request.startDate = CommonUtils.getTodayYMD()
        request.endDate = CommonUtils.getTodayYMD()
        request.type = 1
        HeartRateApi.instance
            .getDayHeartRate(getApplication<Application>(), deviceId, request,
                object : IApiSubscriberCallBack<BaseApiResultData<HeartRateInfo>?> {
                    override fun onError(error: ErrorResponse?) {
                        // A null error, or one whose message StringUtils.isNoEmpty rejects, only
                        // logs and leaves heartRateResult as it was.
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            if (error.data != null) {
                                heartRateResult.value = null
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    // A response with null data publishes nothing, so the chart keeps its earlier
                    // value rather than going blank.
                    override fun onNext(model: BaseApiResultData<HeartRateInfo>?) {
                        if (model?.data != null) {
                            heartRateResult.value = model.data
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })
    }
    /**
     * Sends only the device id; the newest reading, when present, lands in latestResult.
     */
    fun getHeartRateLatest(deviceId: String) {
        HeartRateApi.instance
            .heartRateLatest(getApplication<Application>(), deviceId,
                object : IApiSubscriberCallBack<BaseApiResultData<HeartRateLatest>?> {
                    override fun onError(error: ErrorResponse?) {
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            // Only an error that also carries data clears the latest reading;
                            // otherwise the previous reading stays.
                            if (error.data != null) {
                                latestResult.value = null
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<HeartRateLatest>?) {
                        if (model?.data != null) {
                            latestResult.value = model.data
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })
    }
    /**
     * Reports whether the command was accepted, not a measurement; the response data is used only
     * in a null check.
     */
    fun sendHeartRateTest(deviceId: String) {
        HeartRateApi.instance
            .sendHeartRateTest(getApplication(), deviceId,
                object : IApiSubscriberCallBack<BaseApiResultData<Any>?> {
                    override fun onError(error: ErrorResponse?) {
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            if (error.message != null) {
                                // "fail" is set for any error that has a message.
                                testResult.value = "fail"
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<Any>?) {
                        // "success" needs non-null data; a response with null data leaves
                        // testResult unchanged.
                        if (model?.data != null) {
                            testResult.value = "success"
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })
    }
}
