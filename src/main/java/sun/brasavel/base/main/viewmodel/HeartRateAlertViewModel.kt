/*
 * Fetches and updates a device's heart rate alert settings through HeartRateApi and reports the
 * outcome to observers through LiveData. getHeartRateAlert publishes the fetched HeartRateAlert.
 * modifyHeartRateRange builds a ModifyHeartRangeRequest and publishes "success" or "fail". Both
 * calls share requestCompleted, which each onCompleted sets to "success" whichever request ended.
 * Results are written with LiveData.setValue, so these callbacks have to be delivered on the main
 * thread.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.HeartRateAlert
import sun.brasavel.base.main.net.HeartRateApi
import sun.brasavel.base.main.request.ModifyHeartRangeRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class HeartRateAlertViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Holds the last alert settings received: a response with non-null data replaces it, and an
     * error that carries both a message and data resets it to null.
     */
    var heartRateAlertResult = MutableLiveData<HeartRateAlert?>()
    /**
     * Shared by both requests and always set to the same string, so its value alone does not say
     * which request finished.
     */
    var requestCompleted: MutableLiveData<String> = MutableLiveData()
    var modifyHeartFreqResult: MutableLiveData<String> = MutableLiveData()
    fun getHeartRateAlert(deviceId: String) {
        HeartRateApi.instance
            .heartRateAlert(getApplication(), deviceId,
                object : IApiSubscriberCallBack<BaseApiResultData<HeartRateAlert>?> {
                    override fun onError(error: ErrorResponse?) {
                        // An error that is null, or whose message StringUtils.isNoEmpty rejects,
                        // is only logged and leaves every LiveData unchanged.
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            // An error with data clears the shown settings; without data the
                            // previous value stays on screen.
                            if (error.data != null) {
                                heartRateAlertResult.value = null
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<HeartRateAlert>?) {
                        // A response whose data is null publishes nothing, so observers keep
                        // whatever value they had.
                        if (model?.data != null) {
                            heartRateAlertResult.value = model.data
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })
    }

    /**
     * The three ints go into the request unchanged; this method checks no range or order between
     * minValue and maxValue.
     */
    fun modifyHeartRateRange(deviceId: String, minValue: Int, maxValue: Int, status: Int) {
        val request = ModifyHeartRangeRequest()
        request.minValue = minValue
        request.maxValue = maxValue
        request.status = status
        HeartRateApi.instance
            .modifyHeartRateRange(
                getApplication<Application>(),
                deviceId,
                request,
                object : IApiSubscriberCallBack<BaseApiResultData<Any>?> {
                    override fun onError(error: ErrorResponse?) {
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            if (error.message != null) {
                                // "fail" is posted for any error that has a message; any other
                                // error leaves modifyHeartFreqResult unchanged.
                                modifyHeartFreqResult.value = "fail"
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<Any>?) {
                        // Success depends on the response carrying non-null data, not on a
                        // response merely arriving; the data's content is never read.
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
