/*
 * Loads one device's Wi-Fi list and adds, modifies or deletes its entries through four network
 * calls, each built from a request object plus a callback. Results reach observers only through
 * the LiveData fields. wifiResult gets list data, addResult, modifyResult and deleteResult get a
 * "success" string, and requestCompleted gets a completion signal that all four calls share.
 * Because every call writes the same requestCompleted value, an observer cannot tell from it which
 * request finished. All writes go through LiveData.setValue, which Android requires to run on the
 * main thread.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.WiFiInfo
import sun.brasavel.base.setting.net.AddWifiApi
import sun.brasavel.base.setting.net.DeleteWifiApi
import sun.brasavel.base.setting.net.GetWifiApi
import sun.brasavel.base.setting.net.ModifyWifiApi
import sun.brasavel.base.setting.request.AddWifiRequest
import sun.brasavel.base.setting.request.DeleteWifiRequest
import sun.brasavel.base.setting.request.ModifyWifiRequest
import sun.brasavel.base.setting.request.WifiRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class WifiViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the last fetched list and is set to null when a response has no data, so observers
     * must handle null as well as an empty list.
     */
    var wifiResult = MutableLiveData<List<WiFiInfo>>()
    /**
     * Receives "success" only when the add response carries non-null data; a response without data
     * posts nothing here.
     */
    var addResult = MutableLiveData<String>()
    var modifyResult = MutableLiveData<String>()
    var deleteResult = MutableLiveData<String>()
    /**
     * Every request in this class sets the same string here. setValue still notifies observers on
     * each completion even though the value does not change.
     */
    val requestCompleted = MutableLiveData<String>()


    fun addWifiList(
        deviceId: String,
        ssid: String,
        password: String
    ) {
        // The deviceId goes both into the request body and, separately, as an argument to addWifi.
        val addWifiRequest = AddWifiRequest()
        addWifiRequest.deviceId = deviceId
        addWifiRequest.ssid = ssid
        addWifiRequest.password = password
        AddWifiApi.instance.addWifi(getApplication(), deviceId,addWifiRequest,
                object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                    override fun onNext(t: BaseApiResultData<Any>?) {
                        // Success is judged only by data being non-null, not by any status field;
                        // an empty data field leaves addResult untouched.
                        if (t?.data != null) {
                            addResult.value = "success"
                        } else {
                            LogUtils.d(msg = "BaseApiResultData is Null")
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "requestCompleted"
                    }

                    override fun onError(data: ErrorResponse?) {
                        // Errors with a null or empty message are only logged at debug level and
                        // leave addResult as it was.
                        if (data != null && StringUtils.isNoEmpty(data.message)) {
                            // addResult is cleared only when LogUtils.e returns a non-null value,
                            // because the run block executes on that return value, not on data.
                            LogUtils.e(data)?.run {
                                addResult.value = null
                            }
                            LogUtils.e(msg = "onError：${data.message}")
                        } else
                            LogUtils.d(msg = "onError error is Null")
                    }
                })
    }

    fun getWifiList(
        deviceId: String,
    ) {
        val wifiRequest = WifiRequest()
        wifiRequest.deviceId = deviceId
        GetWifiApi.instance
                .getWifi(getApplication(), deviceId,wifiRequest,object : IApiSubscriberCallBack<BaseApiResultData<List<WiFiInfo>>> {
                    override fun onNext(t: BaseApiResultData<List<WiFiInfo>>?) {
                        LogUtils.d(msg = "result：onNext")
                        // Unlike the add, modify and delete handlers, a missing data field here
                        // does publish, setting wifiResult to null.
                        if (t?.data != null) {
                            wifiResult.value = t.data
                        } else {
                            wifiResult.value = null
                            LogUtils.d(msg = "BaseApiResultData is Null")
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "requestCompleted"
                        LogUtils.d(msg = "result：requestCompleted")
                    }

                    override fun onError(data: ErrorResponse?) {
                        LogUtils.d(msg = "result：onError")
                        if (data != null && StringUtils.isNoEmpty(data.message)) {
                            // As in addWifiList, wifiResult is cleared only if the logging call
                            // returns non-null.
                            LogUtils.e(data)?.run {
                                wifiResult.value = null
                            }
                            LogUtils.e(msg = "onError：${data.message}")
                        } else
                            LogUtils.d(msg = "onError error is Null")
                    }
                })
    }

    fun modifyWifiList(
        deviceId: String,
        id: Long,
        ssid: String,
        password: String
    ) {
        val modifyWifiRequest = ModifyWifiRequest()
        modifyWifiRequest.deviceId = deviceId
        // The id selects which stored Wi-Fi entry is changed; it is sent both as a call argument
        // and inside the request.
        modifyWifiRequest.id = id
        modifyWifiRequest.ssid = ssid
        modifyWifiRequest.password = password
        ModifyWifiApi.instance
                .modifyWifi(getApplication(), deviceId,id,modifyWifiRequest,
                    object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                        override fun onNext(t: BaseApiResultData<Any>?) {
                            // Only a non-null data field yields "success"; otherwise modifyResult
                            // keeps its previous value.
                            if (t?.data != null) {
                                modifyResult.value = "success"
                            } else {
                                LogUtils.d(msg = "BaseApiResultData is Null")
                            }
                        }

                        override fun onCompleted() {
                            requestCompleted.value = "requestCompleted"
                        }

                        override fun onError(data: ErrorResponse?) {
                            if (data != null && StringUtils.isNoEmpty(data.message)) {
                                LogUtils.e(data)?.run {
                                    modifyResult.value = null
                                }
                                LogUtils.e(msg = "onError：${data.message}")
                            } else
                                LogUtils.d(msg = "onError error is Null")
                        }
                    })
    }

    fun deleteWifiList(
        deviceId: String,
        id: Long,
    ) {
        val deleteWifiRequest = DeleteWifiRequest()
        deleteWifiRequest.deviceId = deviceId
        deleteWifiRequest.id = id
        DeleteWifiApi.instance
                .deleteWifi(getApplication(), deviceId,id,deleteWifiRequest,
                    object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                        override fun onNext(t: BaseApiResultData<Any?>?) {
                            if (t?.data != null) {
                                deleteResult.value = "success"
                            } else {
                                LogUtils.d(msg = "BaseApiResultData is Null")
                            }
                        }

                        override fun onCompleted() {
                            requestCompleted.value = "requestCompleted"
                        }

                        override fun onError(data: ErrorResponse?) {
                            if (data != null && StringUtils.isNoEmpty(data.message)) {
                                LogUtils.e(data)?.run {
                                    deleteResult.value = null
                                }
                                LogUtils.e(msg = "onError：${data.message}")
                            } else
                                LogUtils.d(msg = "onError error is Null")
                        }
                    })
    }
}
