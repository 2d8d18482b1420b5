/*
 * Wraps six server calls keyed by a device id and turns each outcome into LiveData that screens
 * observe. Each call passes an anonymous callback. onNext marks success when the payload's data is
 * non-null. onError marks failure only when the error has a message and the handled error gives a
 * result code. onCompleted sets requestCompleted. The delete-all call writes deleteDeviceAllData,
 * the bind-code call writes getBindCodeResult, and the four unbind and unfollow calls share
 * result. The callbacks assign with setValue, so they must arrive on the main thread.
 */
package com.google.zxing.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.umeox.base.http.HttpExceptionHandle
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetBindCode
import sun.brasavel.base.setting.net.GetBindCodeApi
import sun.brasavel.base.setting.net.UnbindApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class AboutDeviceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to the same string after every request, whether it succeeded or failed. LiveData still
     * notifies observers on each set, so this works as a "request finished" pulse rather than a
     * state.
     */
    val requestCompleted = MutableLiveData<String>()

    /**
     * Starts as an empty string, meaning no outcome yet; it later holds "success" or "fail".
     */
    var deleteDeviceAllData: MutableLiveData<String> = MutableLiveData("")
    /**
     * Shared by hubbleUnfollow, brasavelUnBindDevice, brasavelUnfollow and unBindDevice; with more than
     * one in flight, the last callback decides the value.
     */
    var result: MutableLiveData<String> = MutableLiveData("")

    /**
     * Has no value until getBindCode answers. An error with a result code sets it to null, which
     * observers must read as failure.
     */
    var getBindCodeResult = MutableLiveData<GetBindCode>()

    fun deleteAllData(deviceId : String) {
        UnbindApi.instance.deleteAllData(getApplication<Application>(), deviceId, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(error: ErrorResponse?) {
                // This reads as: error is non-null and StringUtils.isNoEmpty(error.message) holds.
                // A null error, or one with an empty message, is only logged and leaves
                // deleteDeviceAllData unchanged.
                if (!(error == null || !StringUtils.isNoEmpty(error.message))) {
                    // handleLocationReport returns an object whose resultCode decides whether
                    // failure is published; if the code is null, the error is only logged.
                    val res = HttpExceptionHandle.handleLocationReport(error).resultCode
                    if (res != null) {
                        deleteDeviceAllData.value = "fail"
                    }
                    val utils = LogUtils
                    utils.d(StringBuilder("onError\uff1a").append(error.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                // A response whose data field is null counts as neither success nor failure. It is
                // logged and the LiveData keeps its old value.
                if (data?.data != null) {
                    deleteDeviceAllData.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    fun getBindCode(deviceId : String) {
        GetBindCodeApi.instance.getBindCode(getApplication<Application>(), deviceId, object : IApiSubscriberCallBack<BaseApiResultData<GetBindCode>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(error: ErrorResponse?) {
                // Uses the same filter as deleteAllData: null errors and errors without a message
                // are only logged.
                if (!(error == null || !StringUtils.isNoEmpty(error.message))) {
                    val res = HttpExceptionHandle.handleLocationReport(error).resultCode
                    if (res != null) {
                        // Null signals failure to observers and replaces any bind code received
                        // earlier.
                        getBindCodeResult.value = null
                    }
                    val utils = LogUtils
                    utils.d(StringBuilder("onError\uff1a").append(error.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<GetBindCode>?) {
                if (data?.data != null) {
                    // Publishes only the inner data object, not the wrapper.
                    getBindCodeResult.value = data.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    /**
     * Writes the shared result LiveData, so observers cannot tell its "success" or "fail" apart
     * from the outcomes of the other three unbind calls.
     */
    fun hubbleUnfollow(deviceId : String) {
        UnbindApi.instance.hubbleUnfollowDevice(getApplication<Application>(), deviceId, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(error: ErrorResponse?) {
                if (!(error == null || !StringUtils.isNoEmpty(error.message))) {
                    val res = HttpExceptionHandle.handleLocationReport(error).resultCode
                    if (res != null) {
                        result.value = "fail"
                    }
                    val utils = LogUtils
                    utils.d(StringBuilder("onError\uff1a").append(error.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (data?.data != null) {
                    result.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    /**
     * The callback handling matches hubbleUnfollow; only the UnbindApi endpoint differs.
     */
    fun brasavelUnBindDevice(deviceId : String) {
        UnbindApi.instance.brasavelUnbindDevice(getApplication<Application>(), deviceId, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(error: ErrorResponse?) {
                if (!(error == null || !StringUtils.isNoEmpty(error.message))) {
                    val res = HttpExceptionHandle.handleLocationReport(error).resultCode
                    if (res != null) {
                        result.value = "fail"
                    }
                    val utils = LogUtils
                    utils.d(StringBuilder("onError\uff1a").append(error.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (data?.data != null) {
                    result.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    /**
     * Reports into the shared result LiveData; the handling matches brasavelUnBindDevice.
     */
    fun brasavelUnfollow(deviceId : String) {
        UnbindApi.instance.brasavelUnfollowDevice(getApplication<Application>(), deviceId, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(error: ErrorResponse?) {
                if (!(error == null || !StringUtils.isNoEmpty(error.message))) {
                    val res = HttpExceptionHandle.handleLocationReport(error).resultCode
                    if (res != null) {
                        result.value = "fail"
                    }
                    val utils = LogUtils
                    utils.d(StringBuilder("onError\uff1a").append(error.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (data?.data != null) {
                    result.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    /**
     * LiveData keeps its last value, so a new observer of result first receives whatever an
     * earlier unbind or unfollow call left there.
     */
    fun unBindDevice(deviceId : String) {
        UnbindApi.instance.unbindDevice(getApplication<Application>(), deviceId, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(error: ErrorResponse?) {
                if (!(error == null || !StringUtils.isNoEmpty(error.message))) {
                    val res = HttpExceptionHandle.handleLocationReport(error).resultCode
                    if (res != null) {
                        result.value = "fail"
                    }
                    val utils = LogUtils
                    utils.d(StringBuilder("onError\uff1a").append(error.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                // "success" is set only when data is non-null. A reply with an empty payload is
                // only logged.
                if (data?.data != null) {
                    result.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

}
