/*
 * Loads a device's family list, edits a follower, and deletes followers or contacts; each method
 * makes one API call and turns its callbacks into LiveData updates. The three delete methods share
 * deleteResult, so an observer sees the outcome of whichever delete ran last. Errors follow one
 * pattern: a message-less error is only logged, and an error with a message resets the matching
 * result to null. requestCompleted fires for the list and delete calls but not for
 * modifyFamilyFollower, whose onCompleted is empty.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.setting.net.DeleteFriendsApi
import sun.umeox.base.setting.net.GetFamilyApi
import sun.brasavel.base.setting.net.ModifyFamilyApi
import sun.brasavel.base.setting.request.GetFollowerRequest
import sun.brasavel.base.setting.request.ModifyFamilyRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class FamilyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Marker set by onCompleted to mean a request ended; it says nothing about success.
     */
    val requestCompleted = MutableLiveData<String>()
    /**
     * Holds the server's list, or null after an error that has a message. A reply with null data
     * leaves the previous list in place.
     */
    var getFamilyResult = MutableLiveData<List<GetFamily?>?>()
    var modifyFamilyResult = MutableLiveData<String>()
    var deleteResult = MutableLiveData<String>()

    fun getFamilyList(deviceId: String) {
        val request = GetFollowerRequest()
        // includeAdminFlag is always set to true here. deviceId travels both in the request and as
        // a separate API argument.
        request.deviceId = deviceId
        request.includeAdminFlag = true
        val api = GetFamilyApi.instance
        api.getFamily(getApplication<Application>(), deviceId, request, object :
                IApiSubscriberCallBack<BaseApiResultData<List<GetFamily>>> {
            override fun onError(error: ErrorResponse?) {
                // Only an error with a non-empty message is shown to the user as a toast and
                // clears the list. Other errors are only logged and leave getFamilyResult as it
                // was.
                if (error == null || !StringUtils.isNoEmpty(error.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                ToastUtil.showShortToast(error.message)
                LogUtils.d("onError：$error")
                getFamilyResult.value = null
            }

            override fun onNext(getFamilyListBaseApiResultData: BaseApiResultData<List<GetFamily>>?) {
                if (getFamilyListBaseApiResultData?.data != null) getFamilyResult.value =
                    getFamilyListBaseApiResultData.data else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }
        })
    }

    /**
     * Sends the same fields to ModifyFamilyApi.modifyFamily as FamilyTypeViewModel.modifyFamily,
     * with the same rules for success, null and message-less errors.
     */
    fun modifyFamilyFollower(
            deviceId: String,
            memberId: String,
            name: String,
            avatar: String,
            phone: String
    ) {
        val request = ModifyFamilyRequest()
        request.deviceId = deviceId
        request.memberId = memberId
        request.name = name
        request.avatar = avatar
        request.phone = phone
        val api: ModifyFamilyApi = ModifyFamilyApi.instance
        api.modifyFamily(getApplication<Application>(), deviceId, request, object :
                IApiSubscriberCallBack<BaseApiResultData<Any?>> {
            override fun onError(error: ErrorResponse?) {
                if (error == null || !StringUtils.isNoEmpty(error.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                if (error.message != null) modifyFamilyResult.value =
                    null
                LogUtils.d("onError：$error")
            }

            override fun onNext(stringBaseApiResultData: BaseApiResultData<Any?>?) {
                if (stringBaseApiResultData?.data != null) modifyFamilyResult.value =
                    "success" else LogUtils.d(
                    "BaseApiResultData is Null"
                )
            }

            // Left empty, so a screen that waits on requestCompleted is not notified when this
            // call ends.
            override fun onCompleted() {}
        })
    }

    /**
     * 删除follower
     */
    fun brasavelDeleteFollowers(deviceId: String, followerId: String) {
        // Removes a follower through deleteFollower. deleteResult becomes "success" only when the
        // reply carries non-null data.
        val api: DeleteFriendsApi = DeleteFriendsApi.instance
        api.deleteFollower(
            getApplication<Application>(),
            deviceId,
            followerId,
            object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(error: ErrorResponse?) {
                    if (error == null || !StringUtils.isNoEmpty(error.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    // Only a non-empty message resets deleteResult to null; a message-less error
                    // changes nothing the UI observes.
                    if (error.message != null) deleteResult.value =
                        null
                    LogUtils.d("onError：$error")
                }

                override fun onNext(stringBaseApiResultData: BaseApiResultData<Any?>?) {
                    // With null data, deleteResult keeps its last value, which may be "success"
                    // from an earlier delete.
                    if (stringBaseApiResultData?.data != null) deleteResult.value =
                        "success" else LogUtils.d(
                        "BaseApiResultData is Null"
                    )
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    /** 删除follower  */
    fun hubbleDeleteFollowers(deviceId: String, followerId: String) {
        // Same shape as brasavelDeleteFollowers, but it goes through hubbleDeleteFollower. Both
        // write deleteResult and requestCompleted.
        val api = DeleteFriendsApi.instance
        api.hubbleDeleteFollower(
            getApplication<Application>(),
            deviceId,
            followerId,
            object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(error: ErrorResponse?) {
                    if (error == null || !StringUtils.isNoEmpty(error.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (error.message != null) deleteResult.value =
                        null
                    LogUtils.d("onError：$error")
                }

                override fun onNext(stringBaseApiResultData: BaseApiResultData<Any?>?) {
                    if (stringBaseApiResultData?.data != null) deleteResult.value =
                        "success" else LogUtils.d(
                        "BaseApiResultData is Null"
                    )
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    /** 删除联系人  */
    fun brasavelDeleteContact(deviceId: String, id: String) {
        // Passes the contact id to deleteContact. The result lands in the shared deleteResult
        // under the same success and error rules as the follower deletes.
        val api = DeleteFriendsApi.instance
        api.deleteContact(
            getApplication<Application>(),
            deviceId,
            id,
            object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(error: ErrorResponse?) {
                    if (error == null || !StringUtils.isNoEmpty(error.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (error.message != null) deleteResult.value =
                        null
                    LogUtils.d("onError：$error")
                }

                override fun onNext(stringBaseApiResultData: BaseApiResultData<Any?>?) {
                    if (stringBaseApiResultData?.data != null) deleteResult.value =
                        "success" else LogUtils.d(
                        "BaseApiResultData is Null"
                    )
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }
}
