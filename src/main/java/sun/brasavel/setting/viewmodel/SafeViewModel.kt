/*
 * Wraps the fence calls for one device (list, add, edit, toggle status and delete) and turns each
 * server callback into a value on a LiveData that observers watch. Each public method builds a
 * request from its arguments or from a GetFence and hands it to the matching Api singleton with an
 * anonymous IApiSubscriberCallBack. That callback writes the data, a "success" or "fail" string,
 * or null into the field for that operation. All five calls share requestCompleted, which gets the
 * same string from every onCompleted. The callbacks write with LiveData.setValue, which must run
 * on the main thread.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFence
import sun.brasavel.base.setting.net.AddFenceApi
import sun.brasavel.base.setting.net.DeleteFenceApi
import sun.umeox.base.setting.net.GetFencesApi
import sun.brasavel.base.setting.net.ModifyFenceApi
import sun.brasavel.base.setting.net.ModifyLocationStatueApi
import sun.brasavel.base.setting.request.AddFenceRequest
import sun.brasavel.base.setting.request.DeleteLocationRequest
import sun.brasavel.base.setting.request.ModifyFenceRequest
import sun.brasavel.base.setting.request.ModifyLocationStatueRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class SafeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the last fetched fence list. It is set to null when a fetch fails with a message and
     * left as it was when a response carries no data.
     */
    var getSafeResult = MutableLiveData<List<GetFence>>()
    /**
     * Receives "success" when the add response carries data and "fail" when the call errors with a
     * non-empty message; any other outcome posts nothing.
     */
    var addSafeResult = MutableLiveData<String>()
    /**
     * Unlike the add and edit results, a failed toggle posts null here rather than "fail", so
     * "success" is the only non-null value it receives.
     */
    var modifyStatusResult = MutableLiveData<String>()
    var modifyResult = MutableLiveData<String>()
    /**
     * A failed delete also posts null, so observers see either "success" or null.
     */
    var deleteResult = MutableLiveData<String>()
    /**
     * Every request's onCompleted writes the same fixed string here, so this marks that some call
     * finished, not which one.
     */
    val requestCompleted = MutableLiveData<String>()

    fun getFence(deviceId: String) {

        // Fetches all fences for deviceId, and the list lands in getSafeResult.
        GetFencesApi.instance.getFences(
            getApplication(),
            deviceId,
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetFence>>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // Only an error with a non-empty message is toasted and clears the list. A
                    // null or message-less error is only logged, which leaves the previous list in
                    // place.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：" + response.message)
                        getSafeResult.value = null
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<List<GetFence>>?) {
                    // A response whose data is null does not touch getSafeResult, so observers
                    // keep whatever value they last saw.
                    if (apiResultData?.data != null) {
                        getSafeResult.value = apiResultData.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })

    }

    /**
     * Copies the editable fields of a GetFence into a new AddFenceRequest and sends it.
     * request.fence must be non-null, and so must the new request's fence, because each !! throws
     * NullPointerException otherwise.
     */
    fun addFence(request: GetFence, deviceId: String) {

        val addFenceRequest = AddFenceRequest()
        // ownerType is fixed at 1 for every added fence instead of being taken from the input.
        addFenceRequest.ownerType = 1
        addFenceRequest.status = request.status
        addFenceRequest.startTime = request.startTime
        addFenceRequest.endTime = request.endTime
        addFenceRequest.repeatExpression = request.repeatExpression
        addFenceRequest.enterAlarm = request.enterAlarm
        addFenceRequest.leaveAlarm = request.leaveAlarm
        addFenceRequest.leaveAlarm = request.leaveAlarm
        // The geometry (name, type, coordinate type, centre, radius and address) is assigned field
        // by field into the request's fence.
        addFenceRequest.fence!!.name = request.fence!!.name
        addFenceRequest.fence!!.type = request.fence!!.type
        addFenceRequest.fence!!.coordType = request.fence!!.coordType
        addFenceRequest.fence!!.longitude = request.fence!!.longitude
        addFenceRequest.fence!!.latitude = request.fence!!.latitude
        addFenceRequest.fence!!.radius = request.fence!!.radius
        addFenceRequest.fence!!.address = request.fence!!.address
        AddFenceApi.instance.addFence(
            getApplication(),
            deviceId,
            addFenceRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // Only an error with a non-empty message posts "fail". An error without one is
                    // only logged, and addSafeResult keeps its previous value.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            addSafeResult.value = "fail"
                        }
                        LogUtils.d("onError：" + response.message)

                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<Any>?) {
                    // Success here means the response has non-null data; an empty payload is
                    // logged and posts nothing.
                    if (apiResultData?.data != null) {
                        addSafeResult.value = "success"

                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })

    }

    /**
     * Performs the same field copy as addFence, plus the fence id, which is also passed to
     * ModifyFenceApi as the id of the fence to change. The same non-null fence precondition
     * applies.
     */
    fun modifyFence(request: GetFence, deviceId: String) {

        val addFenceRequest = ModifyFenceRequest()
        addFenceRequest.ownerType = 1
        addFenceRequest.id = request.id
        addFenceRequest.status = request.status
        addFenceRequest.startTime = request.startTime
        addFenceRequest.endTime = request.endTime
        addFenceRequest.repeatExpression = request.repeatExpression
        addFenceRequest.enterAlarm = request.enterAlarm
        addFenceRequest.leaveAlarm = request.leaveAlarm
        addFenceRequest.leaveAlarm = request.leaveAlarm
        addFenceRequest.fence!!.name = request.fence!!.name
        addFenceRequest.fence!!.type = request.fence!!.type
        addFenceRequest.fence!!.coordType = request.fence!!.coordType
        addFenceRequest.fence!!.longitude = request.fence!!.longitude
        addFenceRequest.fence!!.latitude = request.fence!!.latitude
        addFenceRequest.fence!!.radius = request.fence!!.radius
        addFenceRequest.fence!!.address = request.fence!!.address
        // Writes the whole request to the debug log through its toString before sending it.
        Log.d("修改 modifyFence",addFenceRequest.toString())
        ModifyFenceApi.instance.modifyFence(
            getApplication(),
            deviceId,
            addFenceRequest.id,
            addFenceRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // As with adding, only an error that carries a message posts "fail" to
                    // modifyResult.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            modifyResult.value = "fail"
                        }
                        LogUtils.d("onError：" + response.message)

                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<Any>?) {
                    // Non-null data posts "success"; otherwise the result field is left untouched.
                    if (apiResultData?.data != null) {
                        modifyResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })

    }

    /**
     * Changes only the status of fence id on deviceId. Both deviceId and id go into the request
     * body and are also passed as separate arguments to the Api call.
     */
    fun modifyStatue(deviceId: String, id: Long, status: Int) {

        val request = ModifyLocationStatueRequest()
        request.deviceId = deviceId
        request.id = id
        request.status = status

        ModifyLocationStatueApi.instance.modifyLocationStatue(
            getApplication(),
            deviceId,
            id,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // Posts null instead of "fail" for an error that carries a message.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            modifyStatusResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<Any>?) {
                    if (apiResultData?.data != null) {
                        modifyStatusResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })
    }

    /**
     * Deletes fence id from deviceId; DeleteFenceApi receives just those two values and the
     * callback.
     */
    fun deleteFence(deviceId: String, id: Long) {

        val request = DeleteLocationRequest()
        request.deviceId = deviceId
        request.id = id

        DeleteFenceApi.instance.deleteFence(
            getApplication(),
            deviceId,
            id,
            object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            // Failure is signalled with null, the same as in modifyStatue.
                            deleteResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<Any?>?) {
                    if (apiResultData?.data != null) {
                        deleteResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })
    }


}
