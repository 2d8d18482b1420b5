/*
 * Loads a list of devices from one of two endpoints and exposes it through getListResult, the
 * single LiveData that both methods write to. Each call passes an anonymous callback that posts
 * the returned list, or posts null when the response has no data or the error carries a message.
 * If both calls are in flight, whichever callback runs last sets the value. No completion signal
 * is exposed, because onCompleted does nothing.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.net.GetChildListApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class SelectFollowerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null means either a failed call with a message or a response without data. An error with no
     * message leaves the last value unchanged.
     */
    var getListResult = MutableLiveData<List<GetDeviceInfo>>()

    /**
     * 获取可用follower列表
     */
    fun getChildList() {
        GetChildListApi.instance.getChildList(getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>> {
                // Nothing is reported on completion, so observers rely only on getListResult
                // changing.
                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            getListResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)

                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<List<GetDeviceInfo>>?) {
                    // Both branches post a value, so every onNext updates getListResult, with null
                    // standing for a missing payload.
                    if (apiResultData?.data != null) {
                        getListResult.value = apiResultData.data
                    } else {
                        getListResult.value = null
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })
    }

    /**
     * 获取可用follower列表
     */
    fun brasavelGetChildList() {
        // Same handling as getChildList, but with the brasavelGetChildList endpoint.
        GetChildListApi.instance.brasavelGetChildList(getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>> {
                // Both endpoints feed the same getListResult, so a later call replaces the list
                // and observers cannot tell which endpoint it came from.
                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            getListResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)

                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(apiResultData: BaseApiResultData<List<GetDeviceInfo>>?) {
                    if (apiResultData?.data != null) {
                        getListResult.value = apiResultData.data
                    } else {
                        getListResult.value = null
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

            })
    }

}
