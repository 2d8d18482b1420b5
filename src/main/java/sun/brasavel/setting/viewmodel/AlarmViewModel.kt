/*
 * Wraps five alarm network calls for one device (list, add, modify, change status, delete) and
 * publishes their outcomes through LiveData. Each public method fills a request object, hands it
 * with the application context to a singleton API, and reacts in an anonymous callback. onNext
 * posts to the call's own result field, onError posts null only when the error carries a non-empty
 * message, and onCompleted writes the same string to requestCompleted for every call.
 * LiveData.setValue must run on the main thread, so these callbacks must be delivered there.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Alarm
import sun.brasavel.base.setting.net.AddAlarmApi
import sun.brasavel.base.setting.net.DeleteAlarmApi
import sun.brasavel.base.setting.net.GetAlarmApi
import sun.brasavel.base.setting.net.ModifyAlarmApi
import sun.brasavel.base.setting.net.ModifyAlarmStatueApi
import sun.brasavel.base.setting.request.AddAlarmRequest
import sun.brasavel.base.setting.request.AlarmRequest
import sun.brasavel.base.setting.request.DeleteAlarmRequest
import sun.brasavel.base.setting.request.ModifyAlarmRequest
import sun.brasavel.base.setting.request.ModifyAlarmStatueRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class AlarmViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the fetched alarms, or null when the response has no payload or the call fails with a
     * message.
     */
    var getListResult = MutableLiveData<List<Alarm>>()
    /**
     * Set to "success" after an add whose response carries data and to null after a failure with a
     * message; any other outcome leaves the previous value in place.
     */
    var addAlarmResult = MutableLiveData<String>()
    var modifyAlarmResult = MutableLiveData<String>()
    var modifyAlarmStatueResult = MutableLiveData<String>()
    var deleteAlarmResult = MutableLiveData<String>()
    /**
     * Shared by all five calls and always set to the same text, so an observer can tell that some
     * request finished but not which one.
     */
    val requestCompleted = MutableLiveData<String>()

    /**
     * The arguments are copied onto the request unchanged, so any validation of the time or repeat
     * fields happens elsewhere.
     */
    fun addAlarm(deviceId: String, alarmName: String, status: Int, alarmTime: String, repeatFlag: Int, repeatExpression: String) {
        val request = AddAlarmRequest()
        request.deviceId = deviceId
        request.alarmName = alarmName
        request.status = status
        request.alarmTime = alarmTime
        request.repeatFlag = repeatFlag
        request.repeatExpression = repeatExpression

        // deviceId travels twice, once inside the request body and once as its own argument to the
        // API call.
        AddAlarmApi.instance.addAlarm(getApplication<Application>(), deviceId, request, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onNext(o: BaseApiResultData<Any>?) {
                // A response with null data posts nothing to addAlarmResult, so observers then see
                // only the requestCompleted signal.
                if (null != o?.data) {
                    addAlarmResult.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(e: ErrorResponse?) {
                // Errors that are null or have an empty message are only logged and leave
                // addAlarmResult untouched.
                if (null != e && StringUtils.isNoEmpty(e.message)) {
                    if (null != e.message) {
                        addAlarmResult.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(e.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }
        })
    }

    fun deleteAlarm(deviceId: String, id: Long) {
        val request = DeleteAlarmRequest()
        request.deviceId = deviceId
        // This log runs before id is assigned, so it records only the device id.
        LogUtils.d(StringBuilder("deleteAlarm").append("deleteAlarm").append(request.deviceId).toString())
        request.id = id

        // The alarm id goes to the API both as an argument and inside the request.
        DeleteAlarmApi.instance.deleteAlarm(getApplication<Application>(), deviceId, id, request, object : IApiSubscriberCallBack<BaseApiResultData<Any?>?> {
            override fun onNext(o: BaseApiResultData<Any?>?) {
                // A successful delete with a null payload posts nothing to deleteAlarmResult.
                if (null != o?.data) {
                    deleteAlarmResult.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(e: ErrorResponse?) {
                if (null != e && StringUtils.isNoEmpty(e.message)) {
                    if (null != e.message) {
                        deleteAlarmResult.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(e.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }
        })
    }

    fun getAlarmList(deviceId: String) {
        val request = AlarmRequest()
        request.deviceId = deviceId

        // Unlike the other calls, this callback is typed as Any?, so the response shape is only
        // checked by the cast below.
        GetAlarmApi.instance.getAlarm(getApplication<Application>(), deviceId, request, object : IApiSubscriberCallBack<Any?> {
            override fun onNext(o: Any?) {
                // The callback is untyped, so the result is cast back to the alarm list response
                val data = o as BaseApiResultData<List<Alarm>?>?
                if (null != data?.data) {
                    getListResult.value = data.data
                } else {
                    // Unlike the other calls, a missing payload posts null here, so observers get
                    // null both for an empty response and for a failure with a message.
                    getListResult.value = null
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(e: ErrorResponse?) {
                if (null != e && StringUtils.isNoEmpty(e.message)) {
                    if (null != e.message) {
                        // A failure without a message leaves the last fetched list in
                        // getListResult.
                        getListResult.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(e.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }
        })
    }

    /**
     * Sends the full set of alarm fields, so every field is overwritten with the given values.
     */
    fun modifyAlarm(deviceId: String, id: Long, alarmName: String, status: Int, alarmTime: String, repeatFlag: Int, repeatExpression: String) {
        val request = ModifyAlarmRequest()
        request.deviceId = deviceId
        request.id = id
        request.alarmName = alarmName
        request.status = status
        request.alarmTime = alarmTime
        request.repeatFlag = repeatFlag
        request.repeatExpression = repeatExpression

        ModifyAlarmApi.instance.modifyAlarm(getApplication<Application>(), deviceId, id, request, object : IApiSubscriberCallBack<BaseApiResultData<Any?>?> {
            override fun onNext(o: BaseApiResultData<Any?>?) {
                // Only a non-null payload counts as success; an empty one just logs.
                if (null != o?.data) {
                    modifyAlarmResult.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(e: ErrorResponse?) {
                if (null != e && StringUtils.isNoEmpty(e.message)) {
                    if (null != e.message) {
                        // Null marks failure for observers; a failure with no message changes
                        // nothing here.
                        modifyAlarmResult.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(e.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }
        })
    }

    /**
     * Sends only the id and the new status, leaving the alarm's other fields out of the request.
     */
    fun modifyAlarmStatue(deviceId: String, id: Long, status: Int) {
        val request = ModifyAlarmStatueRequest()
        request.deviceId = deviceId
        request.id = id
        request.status = status

        ModifyAlarmStatueApi.instance.modifyAlarmStatue(getApplication<Application>(), deviceId, id, request, object : IApiSubscriberCallBack<BaseApiResultData<Any?>?> {
            override fun onNext(o: BaseApiResultData<Any?>?) {
                if (null != o?.data) {
                    // Success is posted only when the response payload is non-null.
                    modifyAlarmStatueResult.value = "success"
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(e: ErrorResponse?) {
                if (null != e && StringUtils.isNoEmpty(e.message)) {
                    if (null != e.message) {
                        modifyAlarmStatueResult.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(e.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {
                // Fires after this call's onNext or onError, on the same shared field as every
                // other call.
                requestCompleted.value = "requestCompleted"
            }
        })
    }
}
