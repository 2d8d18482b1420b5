/*
 * Drives child-profile requests: listing children, binding a scanned code to a holder id, adding a
 * new profile and modifying one. Each of these has a plain and a brasavel variant, and the two
 * call different methods of the same API singleton. Every method sends one asynchronous request,
 * and its callback posts the outcome to a LiveData field that observers watch. The list, bind and
 * add pairs share one field per pair, while the two modify methods report through separate fields
 * in different forms. Most handlers post null only for an error that carries both a status and a
 * message. Errors without a message are only logged and post nothing.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.BabyProfileId
import sun.brasavel.base.setting.entity.GetBindByCode
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.entity.NewDeviceInfo
import sun.brasavel.base.setting.net.AddNewDeviceApi
import sun.brasavel.base.setting.net.BindDeviceByCodeApi
import sun.brasavel.base.setting.net.GetChildListApi
import sun.brasavel.base.setting.net.ModifyInfoApi
import sun.brasavel.base.setting.request.BindByCodeRequest
import sun.brasavel.base.setting.request.ModifyInfoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class AddExistingProfileModel(application: Application) : BaseViewModel(application) {
    /**
     * Written by getChildList and brasavelGetChildList. It holds null after a reported error and
     * also after a reply without data.
     */
    var getListResult: MutableLiveData<List<GetDeviceInfo>?> = MutableLiveData()
    /**
     * Holds "success" or "fail", set only by brasavelModifyDeviceInfo. It is not reset between
     * calls, but LiveData notifies observers on every assignment, so a repeated value still
     * arrives.
     */
    var modifyResult: MutableLiveData<String?> = MutableLiveData()
    /**
     * Written by modifyDeviceInfo, while brasavelModifyDeviceInfo reports through modifyResult
     * instead.
     */
    var hubbleModifyResult: MutableLiveData<String?> = MutableLiveData()
    /**
     * Shared by addNewDeviceInfo and brasavelAddNewDeviceInfo; the last response to arrive wins.
     */
    var addResult: MutableLiveData<NewDeviceInfo?> = MutableLiveData()
    /**
     * Receives the bind result from either bind method, or null after an error with both a status
     * and a message.
     */
    var byCodeResult: MutableLiveData<GetBindByCode?> = MutableLiveData()

    /**
     * add new device information
     */
    fun addNewDeviceInfo(r: ModifyInfoRequest) {
        // The request object goes through unchanged. The reply's data, when present, is posted to
        // addResult.
        AddNewDeviceApi.instance.addDeviceInfo(getApplication(), r, object : IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>> {
            override fun onError(response: ErrorResponse?) {
                // An error without a message returns before any post, so addResult keeps its old
                // value and observers get no signal.
                if (response == null || !StringUtils.isNoEmpty(response.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                // Only an error with both a status and a message posts null, for example status
                // 400 with message "x". A message with a null status is only logged.
                if (response.status != null) {
                    addResult.value = null
                }
                LogUtils.d("onError：" + response.message)
            }

            override fun onNext(data: BaseApiResultData<NewDeviceInfo>?) {
                if (data?.data != null) {
                    addResult.value = data.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    fun bindDeviceByCode(code: String, holderId: String) {
        var r = BindByCodeRequest()
        r.code = code
        r.holderId = holderId
        // Writes byCodeResult, which brasavelBindDeviceByCode also writes, so overlapping calls
        // overwrite each other.
        BindDeviceByCodeApi.instance.bindDeviceByCode(
            getApplication(), r, object : IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>> {
                override fun onError(response: ErrorResponse?) {
                    if (response == null || !StringUtils.isNoEmpty(response.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (response.status != null) {
                        byCodeResult.value = null
                    }
                    LogUtils.d("onError：" + response.message)
                }

                override fun onNext(data: BaseApiResultData<GetBindByCode>?) {
                    if (data?.data != null) {
                        byCodeResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    fun getChildList() {
        // The callback is typed Any, so onNext has to cast the reply itself.
        GetChildListApi.instance.getChildList(
            getApplication(), object : IApiSubscriberCallBack<Any> {
                override fun onError(response: ErrorResponse?) {
                    if (response == null || !StringUtils.isNoEmpty(response.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (response.status != null) {
                        getListResult.value = null
                    }
                    LogUtils.d("onError：" + response.message)
                }

                override fun onNext(o: Any?) {
                    // The cast only checks that o is a BaseApiResultData or null, and any other
                    // type throws ClassCastException here. The element type of the list is not
                    // checked until items are read.
                    val data = o as BaseApiResultData<List<GetDeviceInfo>>?
                    if (data?.data != null) {
                        getListResult.value = data.data
                    } else {
                        // Unlike the other handlers, a reply without data posts null here. As a
                        // result, an empty answer and a reported error look the same to observers.
                        getListResult.value = null
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * Reports through hubbleModifyResult: the profile id on success, and null on any error.
     */
    fun modifyDeviceInfo(holderId: String, r: ModifyInfoRequest) {
        ModifyInfoApi.instance.modifyDeviceInfo(getApplication(), holderId, r, object : IApiSubscriberCallBack<BaseApiResultData<BabyProfileId>> {
            override fun onError(response: ErrorResponse?) {
                // Every error posts null below, whatever its status. A non-empty message is also
                // shown as a toast.
                if (response == null || !StringUtils.isNoEmpty(response.message)) {
                    LogUtils.d("onError error is Null")
                } else {
                    ToastUtil.showShortToast(response.message)
                    LogUtils.d("onError：" + response.message)
                }
                hubbleModifyResult.value = null
            }

            override fun onNext(data: BaseApiResultData<BabyProfileId>?) {
                if (data?.data != null) {
                    // Only babyProfileId is posted, and the rest of the reply is dropped.
                    hubbleModifyResult.value = data!!.data!!.babyProfileId
                } else {
                    // A reply without data posts nothing and leaves the previous value in place.
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Same handling as addNewDeviceInfo, through the brasavel endpoint.
     */
    fun brasavelAddNewDeviceInfo(r: ModifyInfoRequest) {
        AddNewDeviceApi.instance.brasavelAddDeviceInfo(getApplication(), r, object : IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>> {
            override fun onError(response: ErrorResponse?) {
                if (response == null || !StringUtils.isNoEmpty(response.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                if (response.status != null) {
                    addResult.value = null
                }
                LogUtils.d("onError：" + response.message)
            }

            override fun onNext(data: BaseApiResultData<NewDeviceInfo>?) {
                if (data?.data != null) {
                    addResult.value = data.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Same handling as bindDeviceByCode, through the brasavel endpoint.
     */
    fun brasavelBindDeviceByCode(code: String, holderId: String) {
        var r = BindByCodeRequest()
        r.code = code
        r.holderId = holderId
        BindDeviceByCodeApi.instance.brasavelBindDeviceByCode(
            getApplication(), r, object : IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>> {
                override fun onError(response: ErrorResponse?) {
                    if (response == null || !StringUtils.isNoEmpty(response.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (response.status != null) {
                        byCodeResult.value = null
                    }
                    LogUtils.d("onError：" + response.message)
                }

                override fun onNext(data: BaseApiResultData<GetBindByCode>?) {
                    if (data?.data != null) {
                        byCodeResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    fun brasavelGetChildList() {
        // Same handling as getChildList through the brasavel method. Both write getListResult, so
        // overlapping calls overwrite each other.
        GetChildListApi.instance.brasavelGetChildList(
            getApplication(), object : IApiSubscriberCallBack<Any> {
                override fun onError(response: ErrorResponse?) {
                    if (response == null || !StringUtils.isNoEmpty(response.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (response.status != null) {
                        getListResult.value = null
                    }
                    LogUtils.d("onError：" + response.message)
                }

                override fun onNext(o: Any?) {
                    val data = o as BaseApiResultData<List<GetDeviceInfo>>?
                    if (data?.data != null) {
                        getListResult.value = data.data
                    } else {
                        getListResult.value = null
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * Reports through modifyResult as a plain string rather than through hubbleModifyResult, and
     * shows no toast.
     */
    fun brasavelModifyDeviceInfo(holderId: String, r: ModifyInfoRequest) {
        // The payload is typed Any, and its content is never read, only whether it is non-null.
        ModifyInfoApi.instance.brasavelModifyDeviceInfo(getApplication(), holderId, r, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onError(response: ErrorResponse?) {
                if (response == null || !StringUtils.isNoEmpty(response.message)) {
                    LogUtils.d("onError error is Null")
                } else {
                    // "fail" needs both a message and a status. A message with a null status only
                    // logs, and an error without a message posts nothing.
                    if (response.status != null) {
                        modifyResult.value = "fail"
                    }
                    LogUtils.d("onError：" + response.message)
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (data?.data != null) {
                    // Any non-null payload counts as success. A reply with null data posts
                    // nothing.
                    modifyResult.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }
}
