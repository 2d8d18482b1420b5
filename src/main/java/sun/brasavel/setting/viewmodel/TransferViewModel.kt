/*
 * Lists the followers of a device and hands the administrator role to one of them, reporting both
 * through LiveData. getFollowerList fills getFollowerResult, and transferAdmin posts "success" or
 * "fail" to transferResult. Both methods write requestCompleted from onCompleted, so an observer
 * of that field cannot tell the two calls apart. An error with a non-empty message is shown as a
 * short toast before its result is posted.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFollower
import sun.umeox.base.setting.net.GetFollowerApi
import sun.brasavel.base.setting.net.TransferAdminApi
import sun.brasavel.base.setting.request.GetFollowerRequest
import sun.brasavel.base.setting.request.TransferAdminRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class TransferViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to null after an error that carries a message. It stays unchanged when the response
     * lacks data or the error has no message.
     */
    var getFollowerResult = MutableLiveData<List<GetFollower>>()
    var transferResult = MutableLiveData<String>()
    val requestCompleted = MutableLiveData<String>()


    /**
     * 获取可用follower列表
     */
    fun getFollowerList(deviceId: String, includeAdminFlag: Boolean) {

        val request = GetFollowerRequest()
        request.deviceId = deviceId
        // includeAdminFlag is passed to the request exactly as given. deviceId is sent both inside
        // the request and as a separate argument to GetFollowerApi.
        request.includeAdminFlag = includeAdminFlag

        GetFollowerApi.instance.getFollower(
            getApplication(),
            deviceId,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetFollower>>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // The toast appears before the null list is posted, and only when there is
                        // a message to show.
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：" + response.message)
                        getFollowerResult.value = null

                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<List<GetFollower>>?) {
                    if (apiResultData?.data != null) {
                        getFollowerResult.value = apiResultData.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })
    }

    /**
     * 更换管理员
     */
    fun transferAdmin(deviceId: String, memberId: String) {

        // memberId is sent as the request's followerId, and the device is identified only through
        // the separate deviceId argument.
        val request = TransferAdminRequest()
        request.followerId = memberId

        TransferAdminApi.instance.transferAdmin(
            getApplication(),
            deviceId,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：" + response.message)
                        // A failed transfer posts "fail" after the toast. An error without a
                        // message posts nothing, so transferResult may not change at all.
                        transferResult.value = "fail"


                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<Any>?) {
                    // Success requires non-null data; a transfer whose reply carries no data is
                    // only logged.
                    if (apiResultData?.data != null) {
                        transferResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })
    }


}
