/*
 * Loads the device list for the Ptt screen the same way MainViewModel.getDeviceList does. One
 * request is sent and its callback publishes to deviceList: the payload on success, null on an
 * error that carries data, and only a log line otherwise.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class PttViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Stays unset until the first response, and observers may receive null after a failed load.
     */
    var deviceList = MutableLiveData<MutableList<DeviceBean>>()

    fun getDeviceList() {
        GetDeviceListApi.instance.getDeviceList(getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
                override fun onNext(data: BaseApiResultData<List<DeviceBean>>?) {
                    // The cast lets the List payload fill a MutableList LiveData; a null response
                    // or payload only logs.
                    data?.data?.let { it as MutableList<DeviceBean> }?.apply {
                        deviceList.value = this
                    } ?: LogUtils.d("BaseApiResultData is Null")
                }

                override fun onCompleted() {

                }

                // Errors without a message are only logged, and deviceList keeps its last value.
                override fun onError(response: ErrorResponse?) = if (response != null
                    && StringUtils.isNoEmpty(response.message)
                ) {
                    val cause = response.data

                    if (cause != null) {
                        deviceList.value = null
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            })
    }
}
