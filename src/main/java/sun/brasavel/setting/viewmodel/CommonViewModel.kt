/*
 * Wraps two device-parameter calls for observers: getDeviceParams fetches a device's parameter
 * set, and modifyDeviceParams changes one keyed integer setting. Each method builds a request and
 * passes it, with the application context, to a singleton API object. It reacts through an
 * IApiSubscriberCallBack whose methods write results into the LiveData fields. Both calls share
 * requestCompleted, so an observer of it cannot tell which request finished. Errors with a
 * non-empty message are shown as a short toast and logged.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceParams
import sun.brasavel.base.setting.net.GetDeviceParamsApi
import sun.brasavel.base.setting.net.ModifyDeviceParamsApi
import sun.brasavel.base.setting.request.GetDeviceParamsRequest
import sun.brasavel.base.setting.request.ModifyParamsRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class CommonViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the fetched parameters on success and null on error. A success reply with no data
     * posts nothing, so observers see no change.
     */
    var getPramsResult = MutableLiveData<GetDeviceParams>()
    /**
     * Carries "success" or "fail" from modifyDeviceParams. As with the fetch, an empty reply body
     * leaves it untouched.
     */
    var modifyPramsResult = MutableLiveData<String>()
    val requestCompleted = MutableLiveData<String>()

    fun getDeviceParams(deviceId: String) {
        val request = GetDeviceParamsRequest()
        request.deviceId = deviceId
        // The device id goes both as a separate argument and inside the request object.
        GetDeviceParamsApi.instance.getDevicePrams(getApplication(), deviceId, request,
            object : IApiSubscriberCallBack<BaseApiResultData<GetDeviceParams>> {
                override fun onNext(data: BaseApiResultData<GetDeviceParams>?) {
                    if (data?.data != null) {
                        getPramsResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：$response")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    // Null is posted after every error, whether or not a message was shown, so
                    // observers must handle a null value.
                    getPramsResult.value = null
                }
            })
    }

    fun modifyDeviceParams(deviceId: String, key: String, value: Int) {
        val request = ModifyParamsRequest()
        request.deviceId = deviceId
        request.key = key
        // The integer value travels in the request's status field, alongside the given key.
        request.status = value
        ModifyDeviceParamsApi.instance
            .modifyParams(getApplication(), deviceId, key, request,
                object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                    override fun onError(response: ErrorResponse?) {
                        if (response != null && StringUtils.isNoEmpty(response.message)) {
                            ToastUtil.showShortToast(response.message)
                            LogUtils.d("onError：$response")
                        } else {
                            LogUtils.d("onError error is Null")
                        }
                        modifyPramsResult.value = "fail"
                    }

                    override fun onNext(data: BaseApiResultData<Any?>?) {
                        if (data?.data != null) {
                            modifyPramsResult.value = "success"
                        } else {
                            LogUtils.d("BaseApiResultData is Null")
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "requestCompleted"
                    }
                })
    }
}
