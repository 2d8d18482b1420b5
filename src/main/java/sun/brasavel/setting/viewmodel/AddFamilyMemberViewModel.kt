/*
 * Fetches the device list in one asynchronous request. fetchDeviceList posts the received list to
 * deviceList, and when the callback reports completion it sets requestCompleted. Errors show their
 * message as a toast and leave deviceList as it was.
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
import sun.brasavel.base.util.ToastUtil

class AddFamilyMemberViewModel(application: Application) : BaseViewModel(application) {
    /**
     *  request completed
     */
    val requestCompleted= MutableLiveData<String>()

    /**
     * Holds the last list received. It is not cleared on error, so observers keep seeing older
     * data after a failed fetch.
     */
    var deviceList: MutableLiveData<List<DeviceBean>?> = MutableLiveData()
    fun fetchDeviceList() {
        GetDeviceListApi.instance.getDeviceList(
            getApplication(), object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
                override fun onError(response: ErrorResponse?) {
                    // Only a non-empty message is shown. An error with no message is only logged.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(familyListResponse: BaseApiResultData<List<DeviceBean>>?) {
                    if (familyListResponse?.data != null) {
                        // The list is posted as received; null data
                        // leaves deviceList unchanged.
                        deviceList.value = familyListResponse.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    // The same string is assigned every time. LiveData notifies on each
                    // assignment, so every completed fetch still reaches observers.
                    requestCompleted.value="requestCompleted"
                }
            })
    }
}
