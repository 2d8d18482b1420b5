/*
 * Drives the care reminder screen's calls to the location reminder endpoints for one device: list,
 * add, edit, toggle status and delete. Each public method copies its arguments into a request
 * object and passes it, with the application context and deviceId, to a singleton API object. An
 * anonymous callback then answers the call. Results reach the UI only through the LiveData fields:
 * a list or null for the query, "success", "fail" or null for writes. Every call's onCompleted
 * writes the same requestCompleted field, so an observer of that field cannot tell which call
 * finished.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetLocation
import sun.brasavel.base.setting.net.AddLocationApi
import sun.brasavel.base.setting.net.DeleteLocationApi
import sun.umeox.base.setting.net.GetLocationApi
import sun.brasavel.base.setting.net.ModifyLocationApi
import sun.brasavel.base.setting.net.ModifyLocationStatueApi
import sun.brasavel.base.setting.request.AddLocationFreqRequest
import sun.brasavel.base.setting.request.DeleteLocationRequest
import sun.brasavel.base.setting.request.ModifyLocationRequest
import sun.brasavel.base.setting.request.ModifyLocationStatueRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

/**
 * <pre>
 *     desc  :关怀提醒界面viewModel
 * </pre>
 */
class CareViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the reminder list from the last query that returned data, and null after any query
     * error; a reply without data leaves the previous list in place.
     */
    var getLocationResult = MutableLiveData<List<GetLocation>>()
    /**
     * Set to "success" when the add reply has data and to "fail" when the error has a non-empty
     * message; other outcomes post nothing, so this field is not a complete signal on its own.
     */
    var addLocationResult = MutableLiveData<String>()
    /**
     * Set by modifyStatue to "success" or to null; here null marks a failed status toggle rather
     * than a missing value.
     */
    var modifyStatusResult = MutableLiveData<String>()
    /**
     * Set by modifyLocation to "success" or to null, under the same rules as modifyStatusResult.
     */
    var modifyResult = MutableLiveData<String>()
    /**
     * Set by deleteLocation to "success" when the reply has data, and to null both for a reply
     * without data and for an error that has a message.
     */
    var deleteResult = MutableLiveData<String>()
    /**
     * Shared by all five calls; each onCompleted writes the same string into it.
     */
    val requestCompleted = MutableLiveData<String>()


    /**
     * Creates a care reminder for deviceId; status, freq and locPriority pass through as integers,
     * and startTime, endTime and repeatExpression as strings, with no parsing or checks in this
     * method.
     */
    fun addLocation(
        deviceId: String,
        name: String,
        status: Int,
        startTime: String,
        endTime: String,
        repeatExpression: String,
        freq: Int,
        locPriority: Int
    ) {
        val request = AddLocationFreqRequest()
        request.deviceId = deviceId
        request.name = name
        request.status = status
        request.startTime = startTime
        request.endTime = endTime
        request.freq = freq
        request.locPriority = locPriority
        request.repeatExpression = repeatExpression
        // deviceId goes both inside the request and as a separate argument to the API; the reply
        // body is typed Any, so only whether it is present is checked.
        AddLocationApi.instance.addLocation(
            getApplication(), deviceId, request,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(t: ErrorResponse?) {
                    // Example: an error with the message "timeout" posts "fail" and logs
                    // "onError：timeout"; an error whose message is empty or null posts nothing and
                    // logs only the null-error line.
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        // The result is set only when t.message returns non-null; otherwise the
                        // error is logged alone.
                        if (error != null) {
                            addLocationResult.value = "fail"
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any>?) {
                    // A reply whose data is null counts as neither success nor failure: only a log
                    // line is written, and addLocationResult keeps its old value.
                    if (model?.data != null) {
                        addLocationResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    // Fires regardless of which value, if any, was posted to addLocationResult, so
                    // it can end a loading state even when the result field was not updated.
                    requestCompleted.value = "requestCompleted"

                }
            })
    }

    /**
     * Deletes reminder id for the device; the id is sent both in the request and as a separate API
     * argument.
     */
    fun deleteLocation(deviceId: String, id: Long) {
        val request = DeleteLocationRequest()
        request.deviceId = deviceId
        request.id = id
        DeleteLocationApi.instance
            .deleteLocation(getApplication(), deviceId, id, request, object :
                IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        // A failed delete posts null, not the "fail" used by addLocation, so
                        // observers of deleteResult treat null as the failure signal.
                        if (error != null) {
                            deleteResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any?>?) {
                    if (model?.data != null) {
                        deleteResult.value = "success"
                    } else {
                        // A reply without data also posts null here, so every onNext ends with a
                        // value on deleteResult; the add and modify paths only log in this case.
                        deleteResult.value = null
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"

                }
            })
    }

    /**
     * Fetches all care reminders for the device and needs no request object, only the context and
     * deviceId.
     */
    fun getLocation(deviceId: String) {
        GetLocationApi.instance.getLocation(
            getApplication(), deviceId,
            object :
                IApiSubscriberCallBack<BaseApiResultData<List<GetLocation>>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        // Only the query path shows a toast; the write calls only log their errors
                        // and report them through LiveData.
                        ToastUtil.showShortToast(t.message)
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    // Null is posted after every error, including one with no message, so an
                    // observer always learns that the query failed.
                    getLocationResult.value = null
                }

                override fun onNext(model: BaseApiResultData<List<GetLocation>>?) {
                    // An empty list is still non-null and is posted; only null data falls through
                    // to the log line and leaves the old list in place.
                    if (model?.data != null) {
                        getLocationResult.value = model.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }


    /**
     * Edits reminder id; every field is copied into the request, whether or not it changed.
     */
    fun modifyLocation(
        deviceId: String,
        id: Long,
        name: String,
        status: Int,
        startTime: String,
        endTime: String,
        repeatExpression: String,
        freq: Int,
        locPriority: Int
    ) {
        val request = ModifyLocationRequest()
        request.deviceId = deviceId
        request.id = id
        request.name = name
        request.status = status
        request.startTime = startTime
        request.endTime = endTime
        request.repeatExpression = repeatExpression
        request.freq = freq
        request.locPriority = locPriority
        ModifyLocationApi.instance.modifyLocation(
            getApplication(), deviceId, id, request,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        // A failed edit posts null, as deleteLocation does, rather than
                        // addLocation's "fail".
                        if (error != null) {
                            modifyResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any>?) {
                    // "success" needs non-null data; a reply without data writes only a log line
                    // and leaves modifyResult unchanged.
                    if (model?.data != null) {
                        modifyResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"

                }
            })
    }

    /**
     * Changes only the status of reminder id; the request carries deviceId, id and status and none
     * of the other reminder fields.
     */
    fun modifyStatue(deviceId: String, id: Long, status: Int) {
        val request = ModifyLocationStatueRequest()
        request.deviceId = deviceId
        request.id = id
        request.status = status
        ModifyLocationStatueApi.instance.modifyLocationStatue(
            getApplication(), deviceId, id, request,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        if (error != null) {
                            // As in modifyLocation, a failed toggle is reported as null.
                            modifyStatusResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any>?) {
                    if (model?.data != null) {
                        modifyStatusResult.value = "success"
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
