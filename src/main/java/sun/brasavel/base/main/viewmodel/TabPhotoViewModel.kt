/*
 * Loads photos for a device and date into photoResult. It also posts a marker to requestCompleted
 * whenever the callback's onCompleted runs, so the screen can tell that a request has ended apart
 * from whether data arrived.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Photo
import sun.brasavel.base.setting.net.PhotoApi
import sun.brasavel.base.setting.request.PhotoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class TabPhotoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to the photo list on success, or to null when an error carries data.
     */
    var photoResult = MutableLiveData<List<Photo>>()
    val requestCompleted = MutableLiveData<String>()

    /**
     * 获取照片  默认为7张
     */
    fun getPhoto(deviceId: String?, date: String) {
        // A null or empty device id sends no request, so neither LiveData changes.
        if (deviceId.isNullOrEmpty()) return
        PhotoRequest().apply {
            this.date = date
            number=7
        }.let {
            PhotoApi.instance.getPhoto(
                getApplication(),
                deviceId,
                it,
                object : IApiSubscriberCallBack<BaseApiResultData<List<Photo>>> {
                    override fun onNext(data: BaseApiResultData<List<Photo>>?) {
                        data?.data?.apply { photoResult.value = this }
                            ?: LogUtils.d("BaseApiResultData is Null")
                    }

                    override fun onCompleted() {
                        // Posts the same string each time this runs, whatever onNext delivered.
                        // LiveData notifies observers on every setValue, so each completion is
                        // seen even though the value repeats; it marks the end of a request, not
                        // its success.
                        requestCompleted.value = "requestCompleted"
                    }

                    // Errors without a message are only logged. With a message, photoResult
                    // becomes null only if the error carries data.
                    override fun onError(response: ErrorResponse?) = if (response != null
                        && StringUtils.isNoEmpty(response.message)
                    ) {
                        val cause = response.data

                        if (cause != null) {
                            photoResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            )
        }
    }
}
