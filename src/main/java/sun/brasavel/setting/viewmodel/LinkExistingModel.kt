/*
 * Loads the child device list into getListResult, and the two fetch methods share that field and
 * callback logic. Unlike the other view models here, a reply with null data also posts null, so an
 * observer always gets a value after a successful reply. An error posts null only when it has both
 * a non-empty message and errorData. Otherwise the error is only logged and the previous list
 * stays. Neither method does anything when the request completes.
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

/**
 * Fetches the child device list through either the default or the brasavel endpoint into the same
 * LiveData.
 */
class LinkExistingModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the latest list from either fetch method, or null after a reply without data or an
     * error that carries errorData.
     */
    var getListResult: MutableLiveData<List<GetDeviceInfo>> = MutableLiveData()

    fun getChildList(){
        GetChildListApi.instance.getChildList(getApplication(),object :IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>>{
            override fun onNext(data: BaseApiResultData<List<GetDeviceInfo>>?) {
                data?.data?.let {
                    getListResult.value=it
                } ?: kotlin.run {
                    // Clears any earlier list, so observers cannot mistake stale devices for the
                    // current reply.
                    getListResult.value = null
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    // An error lacking errorData leaves the last list in place, so observers may
                    // keep showing it.
                    response.errorData?.let {
                        getListResult.value = null
                    }
                    LogUtils.d("onError：${response.message}")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            // No completion signal is posted, so observers see only the list or null.
            override fun onCompleted() {

            }
        })
    }
    /**
     * Mirrors getChildList but uses the brasavel endpoint. Both write getListResult, so the last
     * reply to arrive wins.
     */
    fun brasavelGetChildList() {
        GetChildListApi.instance.brasavelGetChildList(getApplication(), object : IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>> {
            override fun onNext(data: BaseApiResultData<List<GetDeviceInfo>>?) {
                data?.data?.let {
                    getListResult.value = it
                } ?: kotlin.run {
                    getListResult.value=null
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    response.errorData?.let {
                        getListResult.value = null
                    }
                    LogUtils.d("onError：${response.message}")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onCompleted() {

            }
        })
    }
}
