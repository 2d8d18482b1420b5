/*
 * Fetches a device's photos in two forms, each into its own LiveData. getDayPhoto asks for one
 * Photo for a date and id with the count fixed at 9, and posts it to photoDayResult. getPhoto asks
 * for a list for a date with a caller-given count, and posts it to photoResult. In both, a reply
 * with null data posts nothing. An error posts null only when it has a non-empty message and
 * errorData. Any other error is only logged, and nothing is shown to the user.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Photo
import sun.brasavel.base.setting.net.PhotoApi
import sun.brasavel.base.setting.request.PhotoDayRequest
import sun.brasavel.base.setting.request.PhotoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class PhotoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled only by getPhoto; null means a failed request that carried errorData.
     */
    var photoResult: MutableLiveData<List<Photo>> = MutableLiveData()
    /**
     * Filled only by getDayPhoto; it holds one Photo, not a list, even though that request sends a
     * count.
     */
    var photoDayResult: MutableLiveData<Photo> = MutableLiveData()

    /**
     * The date string is passed through unchanged as dateTime, so its format must match what
     * PhotoApi's endpoint expects.
     */
    fun getDayPhoto(deviceId: String, date: String,id:Long) {
        val request = PhotoDayRequest()
        request.dateTime = date
        // Unlike getPhoto, the count is not a parameter, so every day request sends 9.
        request.number = 9
        request.id = id
        PhotoApi.instance.getDayPhoto(getApplication(), deviceId, request, object :
            IApiSubscriberCallBack<BaseApiResultData<Photo>> {
            override fun onNext(data: BaseApiResultData<Photo>?) {
                data?.data?.let {
                    photoDayResult.value = it
                } ?: kotlin.run {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    // Both conditions are needed to post null. An error without errorData leaves
                    // the last photo in place.
                    if (response.errorData != null) {
                        photoDayResult.value = null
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


    /**
     * Here date goes into PhotoRequest.date rather than dateTime, and number comes from the
     * caller.
     */
    fun getPhoto(deviceId: String, date: String, number: Int) {
        val request = PhotoRequest()
        request.date = date
        request.number = number

        // Logs the requested count before sending, for tracing which count a given reply answered.
        LogUtils.d("requestDay", number)
        PhotoApi.instance.getPhoto(getApplication(), deviceId, request, object :
            IApiSubscriberCallBack<BaseApiResultData<List<Photo>>> {
            override fun onNext(data: BaseApiResultData<List<Photo>>?) {
                data?.data?.let {
                    photoResult.value = it
                } ?: kotlin.run {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    if (response.errorData != null) {
                        photoResult.value = null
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
