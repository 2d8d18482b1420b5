/*
 * Fetches the device list from the server in one request per call. The callback writes into
 * deviceList: the list itself on success, or null when the error carries a message. Other outcomes
 * are only logged, leaving whatever deviceList held before. Nothing is cached or merged, so each
 * call can replace the whole list.
 */
package sun.brasavel.setting.viewmodel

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

/**
 * Loads the user's device list and exposes it through deviceList as received from the
 * server.
 */
class WelcomeBindSuccessModel(application: Application) : BaseViewModel(application) {

    //用户设备列表
    var deviceList = MutableLiveData<List<DeviceBean>?>()

    /**
     * 获取设备列表
     */
    fun fetchDeviceList() {
        GetDeviceListApi.instance.getDeviceList(getApplication(), object :
            IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
            override fun onNext(data: BaseApiResultData<List<DeviceBean>>?) {
                // An empty list still counts as data and is published; only a null payload is
                // skipped.
                if (data?.data != null) {
                    deviceList.value = data.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {

            }

            override fun onError(response: ErrorResponse?) {
                // Observers can therefore receive null after an error, which is why the list type
                // is nullable.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        deviceList.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

        })
    }
}
