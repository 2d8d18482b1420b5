/*
 * Backs the class-time disable mode screen: it queries, adds, edits, toggles and deletes
 * class-mode entries for a device through singleton API objects. Add and edit take an
 * AddClassRequest built by the caller, while delete and status toggle build their own request
 * objects here. Each callback turns the server reply into a LiveData value: "success", "fail",
 * null, or the fetched list. Each onCompleted sets the shared requestCompleted field. Add and edit
 * both go through AddClassApi and share the AddClassRequest type.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetClassDisable
import sun.brasavel.base.setting.net.AddClassApi
import sun.brasavel.base.setting.net.DeleteClassApi
import sun.brasavel.base.setting.net.GetClassDisableApi
import sun.brasavel.base.setting.net.ModifyClassStatueApi
import sun.brasavel.base.setting.request.AddClassRequest
import sun.brasavel.base.setting.request.DeleteClassRequest
import sun.brasavel.base.setting.request.ModifyClassStatueRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

/**
 * <pre>
 *     desc  :上课禁用模式viewModel
 * </pre>
 */
class ClassViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every call's onCompleted writes the same string here, so it marks that some request
     * finished, not which one.
     */
    val requestCompleted = MutableLiveData<String>()
    /**
     * Latest list from getClassDisable, or null after any query error.
     */
    var getClassModeResult = MutableLiveData<List<GetClassDisable>>()
    /**
     * "success" on a reply with data, "fail" on an error with a non-empty message; any other
     * outcome posts nothing.
     */
    var addClassResult = MutableLiveData<String>()
    var modifyStatusResult = MutableLiveData<String>()
    /**
     * "success" or "fail" from modifyClassMode, under the same rules as addClassResult.
     */
    var modifyResult = MutableLiveData<String>()
    /**
     * deleteClass posts "success" on any reply and null on an error that has a message.
     */
    var deleteResult = MutableLiveData<String>()


    /**
     * The caller builds the whole AddClassRequest; this method passes it through unchanged, along
     * with deviceId.
     */
    fun addClassMode(
        deviceId: String,
        disable: AddClassRequest
    ) {
        AddClassApi.instance.addClassMode(
            getApplication(), deviceId, disable,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(t: ErrorResponse?) {
                    // Example: an error with the message "network error" posts "fail" and logs it;
                    // an empty or null message posts nothing and logs the null-error line.
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        if (error != null) {
                            addClassResult.value = "fail"
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any>?) {
                    if (model?.data != null) {
                        addClassResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"

                }
            })
    }

    fun deleteClass(deviceId: String, id: Long) {
        val request = DeleteClassRequest()
        request.deviceId = deviceId
        request.id = id
        DeleteClassApi.instance.deleteClass(
            getApplication(), deviceId, id, request,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        if (error != null) {
                            deleteResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any?>?) {
                    // Any reply counts as success here, even one whose data is null; the Any? body
                    // is never inspected.
                    deleteResult.value = "success"
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    /**
     * 查询禁用模式
     */
    fun getClassDisable(deviceId: String) {
        GetClassDisableApi.instance.getClassMode(
            getApplication(), deviceId,
            object :
                IApiSubscriberCallBack<BaseApiResultData<List<GetClassDisable>>> {
                // Unlike the write calls, a query error shows a toast when it has a message and
                // always clears getClassModeResult to null.
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        ToastUtil.showShortToast(t.message)
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    getClassModeResult.value = null
                }

                override fun onNext(model: BaseApiResultData<List<GetClassDisable>>?) {
                    // A reply with null data only logs and leaves the previous list in place; an
                    // empty list is posted.
                    if (model?.data != null) {
                        getClassModeResult.value = model.data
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
     * Edits entry id by sending the caller's AddClassRequest through AddClassApi, so add and edit
     * use one request shape.
     */
    fun modifyClassMode(
        deviceId: String,
        id: Long,
        modify: AddClassRequest
    ) {
        AddClassApi.instance.modifyClassMode(
            getApplication(), deviceId, id, modify,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        if (error != null) {
                            // A failed edit posts "fail", matching addClassMode.
                            modifyResult.value = "fail"
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any>?) {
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

    fun modifyClassStatue(
        deviceId: String, id: Long, status: Int
    ) {
        // Only status is set on the request; deviceId and id go to the API as separate arguments,
        // not in the body.
        val request = ModifyClassStatueRequest()
        request.status = status
        ModifyClassStatueApi.instance.modifyClassStatue(
            getApplication(), deviceId, id, request,
            object :
                IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(t: ErrorResponse?) {
                    if (t != null && StringUtils.isNoEmpty(t.message)) {
                        val error = t.message
                        if (error != null) {
                            // A failed toggle posts null, while a failed edit posts "fail", so
                            // observers of the two fields must check for different values.
                            modifyStatusResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(t.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(model: BaseApiResultData<Any?>?) {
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
