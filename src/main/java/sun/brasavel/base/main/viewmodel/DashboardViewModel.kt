/*
 * Loads the dashboard for one device and date through DashboardApi and publishes it in
 * requestResult. requestCompleted is set to "requestCompleted" when onCompleted runs. An error
 * with a message is shown as a short toast and logged, and nothing is posted to requestResult on
 * failure.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Dashboard
import sun.brasavel.base.main.net.DashboardApi
import sun.brasavel.base.main.request.DashboardRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class DashboardViewModel(application: Application) : BaseViewModel(application) {

    val requestResult = MutableLiveData<Dashboard>()
    val requestCompleted = MutableLiveData<String>()

    /**
     * 获取dashboard数据
     */
    fun getDashboard(deviceId: String, date: String) {
        // An empty device id ends the call before any request is made, so neither requestResult
        // nor requestCompleted changes.
        if (deviceId.isEmpty()) {
            return
        }
        val request = DashboardRequest()
        // The date string is passed into the request unchanged; no format is checked here.
        request.date = date
        DashboardApi.instance.getDashboard(getApplication(), deviceId, request, object : IApiSubscriberCallBack<BaseApiResultData<Dashboard>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    ToastUtil.showShortToast(response.message)
                    //记录日志
                    response?.let {
                        LogUtils.e("onError：$it")
                    }
                } else {
                    LogUtils.d("onError error is Null")
                }

            }


            // A response without data is only logged, and any dashboard posted earlier stays in
            // requestResult.
            override fun onNext(data: BaseApiResultData<Dashboard>?) {
                if (data?.data != null) {
                    requestResult.value = data.data
                    return
                }
                LogUtils.d("BaseApiResultData is Null")
            }

        })
    }
}
