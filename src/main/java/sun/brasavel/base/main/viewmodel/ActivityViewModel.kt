/*
 * Fetches the reward total for one device through ActivityApi and hands the outcome to observers
 * through two LiveData fields: totalRewardResult for the data, and requestCompleted as an
 * end-of-request signal.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.TotalReward
import sun.brasavel.base.main.net.ActivityApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class ActivityViewModel(application: Application) : BaseViewModel(application)  {
    val totalRewardResult = MutableLiveData<TotalReward>()
    /**
     * Only ever set to the fixed text "requestCompleted", so observers treat any new value as the
     * signal, not its content.
     */
    val requestCompleted = MutableLiveData<String>()

    fun getTotalReward(deviceId: String) {
        ActivityApi.instance.getTotalRewardValue(
            getApplication(),
            deviceId,
            object : IApiSubscriberCallBack<BaseApiResultData<TotalReward>> {

                override fun onNext(data: BaseApiResultData<TotalReward>?) {
                    // A response without data leaves totalRewardResult untouched and is only
                    // logged.
                    if (data?.data != null) {
                        totalRewardResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // Null is posted only when the error has a non-empty message and a data
                        // payload. Any other error is only logged.
                        if (response.data != null) {
                            totalRewardResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null");
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }
}
