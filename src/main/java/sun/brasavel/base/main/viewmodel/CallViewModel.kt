/*
 * Loads device information for one device id through GetDeviceInfoApi and publishes it on
 * getInfoResult. Unlike the other view models here, it exposes no completion signal.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.net.GetDeviceInfoApi
import sun.brasavel.base.setting.request.GetInfoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class CallViewModel(application: Application) : BaseViewModel(application) {
    var  getInfoResult = MutableLiveData<GetDeviceInfo>()

    fun getDeviceInfo(deviceId: String?) {
        // A null or empty id returns before any request is made, so getInfoResult gets no value in
        // that case.
        if( deviceId == null || deviceId.isEmpty() ) return
        val getInfoRequest = GetInfoRequest()
        // The same id fills both the request's memberId and the holderId argument.
        getInfoRequest.memberId = deviceId
        GetDeviceInfoApi.instance.getDeviceInfo(
            getApplication(),
            holderId = deviceId,
            getInfoRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<GetDeviceInfo>> {

                override fun onNext(data: BaseApiResultData<GetDeviceInfo>?) {
                    if (data?.data != null) {
                        getInfoResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // Null reaches observers only for an error with a non-empty message and a
                        // data payload; other errors are only logged.
                        if (response.data != null) {
                            getInfoResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null");
                    }
                }

                // Left empty, so observers can see the end of a request only through a new
                // getInfoResult value.
                override fun onCompleted() {
                }
            })
    }
}
