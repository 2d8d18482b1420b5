/*
 * Requests one device's current status from the server and publishes the outcome through
 * getCurrentStatusResult. getCurrentStatus starts the request, and its callback writes the status
 * on success or null on a reported error.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.net.GetLatestPositionApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class WelcomeAllFinishModel(application: Application) : BaseViewModel(application) {

    //设备实时状态
    var getCurrentStatusResult = MutableLiveData<DeviceCurrentStatus?>()

    /**
     * 获取设备实时状态
     * @param deviceId  设备ID
     */
    fun getCurrentStatus(deviceId: String) {
        GetLatestPositionApi.instance
            .getDeviceCurrentStatus(getApplication(), deviceId, object :
                IApiSubscriberCallBack<BaseApiResultData<DeviceCurrentStatus>> {
                override fun onNext(data: BaseApiResultData<DeviceCurrentStatus>?) {
                    // Publishes only when both the wrapper and its payload are non-null, so a
                    // response without data leaves the previous status in place. Assigning value
                    // rather than postValue means this callback must run on the main thread.
                    if (data?.data != null) {
                        getCurrentStatusResult.value = data.data
                        LogUtils.d("getCurrentStatusResult onNext ", data.data.toString())
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    // Null is published only for an error whose message StringUtils.isNoEmpty
                    // accepts. A null response or an empty message is just logged and the old
                    // status stays.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            getCurrentStatusResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })

    }

}
