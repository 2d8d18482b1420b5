/*
 * Backs the main screen: most public methods send one request and report the outcome by writing to
 * a LiveData field that the screen observes. getAddressFromLocal works differently: it
 * reverse-geocodes on a new thread and writes the address straight into the given text view on the
 * main thread. Each network call goes through a singleton API object with an anonymous callback.
 * Its onNext stores the payload, and its onError, when the error has a message, may store null or
 * "fail" so observers see the failure.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.main.net.GetLatestPositionApi
import sun.brasavel.base.main.request.LatestPositionRequest
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled by getDeviceList and set to null when an error carries a data payload.
     */
    var deviceList = MutableLiveData<MutableList<DeviceBean>>()
    var getLatestPositionResult = MutableLiveData<LatestPosition>()
    /**
     * Receives "success" or "fail" from signOut.
     */
    var signOut = MutableLiveData<String>()
    var getLocalAddressResult = MutableLiveData<String>()

    fun getAddressFromLocal(
        lat: Double,
        long: Double,
        text: AppCompatTextView
    ) {
        // Bound to the main looper so the worker thread can hand its result back to the UI.
        val mainHandler = Handler(Looper.getMainLooper())
        // Geocoder.getFromLocation blocks during the lookup, so the work runs on its own thread.
        Thread(Runnable {
            val result: String
            val geocoder = Geocoder(ContextHolder.getContext())
            val sbAddress = StringBuilder()
            try {
                // Asks for at most one match; a null or empty list posts nothing and the view
                // keeps its text.
                val addresses: List<Address>? =
                    geocoder.getFromLocation(lat, long, 1)
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    // Joins the address lines with newlines, so lines "A" and "B" give "A\nB". If
                    // maxAddressLineIndex is -1 the range is empty and an empty string is posted.
                    for (i in 0..address.maxAddressLineIndex) {
                        sbAddress.append(
                            if (i == 0) address.getAddressLine(i) else "\n" + address
                                .getAddressLine(
                                    i
                                )
                        )
                    }
                    result = sbAddress.toString()
                    // A plain Thread has no looper, so this check holds here and the text is set
                    // through the main handler, because views may only be changed on the UI
                    // thread.
                    if (Looper.myLooper() != Looper.getMainLooper())
                        mainHandler.post(Runnable {
                            text.text = result
                        })
                }
            } catch (e: Exception) {
                // Lookup failures are only logged and the view is left as it was.
                Log.e("Exception", "Exception ==  $e")
            }
        }).start()
    }

    fun getLatestPosition(deviceId: String, refresh: Boolean) {
        // refresh goes in the request body as refreshFlag, and deviceId is passed to the API
        // separately.
        LatestPositionRequest().apply {
            refreshFlag = refresh
        }.let {
            GetLatestPositionApi.instance.getLatestPosition(
                getApplication(),
                deviceId,
                it,
                object : IApiSubscriberCallBack<BaseApiResultData<LatestPosition>> {
                    override fun onNext(data: BaseApiResultData<LatestPosition>?) {
                        // apply returns the non-null payload, so the log runs only when the
                        // response or its data is null.
                        data?.data?.apply(getLatestPositionResult::setValue)
                            ?: LogUtils.d("BaseApiResultData is Null")
                    }

                    override fun onCompleted() {

                    }

                    // Errors without a message are only logged. With a message, the position is
                    // cleared only if the error carries data, and observers then receive null.
                    override fun onError(response: ErrorResponse?) = if (response != null
                        && StringUtils.isNoEmpty(response.message)
                    ) {
                        val cause = response.data

                        if (cause != null) {
                            getLatestPositionResult.value = null
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                })
        }
    }

    fun getDeviceList() {
        GetDeviceListApi.instance.getDeviceList(getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
                override fun onNext(data: BaseApiResultData<List<DeviceBean>>?) {
                    // The List payload is cast to MutableList to fit the type of deviceList.
                    data?.data?.let { it as MutableList<DeviceBean> }?.apply {
                        deviceList.value = this
                    } ?: LogUtils.d("BaseApiResultData is Null")
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) = if (response != null
                    && StringUtils.isNoEmpty(response.message)
                ) {
                    val cause = response.data

                    if (cause != null) {
                        deviceList.value = null
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            })
    }

    fun signOut() {
        LoginApi.instance
            .logout(getApplication(), object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    // Success is signalled only when the response has a payload; an empty body
                    // only logs.
                    data?.data?.apply { signOut.value = "success" }
                        ?: LogUtils.d("BaseApiResultData is Null")
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) = if (response != null
                    && StringUtils.isNoEmpty(response.message)
                ) {
                    // Here the message, not data, decides whether "fail" is posted.
                    val cause = response.message

                    if (cause != null) {
                        signOut.value = "fail"
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            })
    }
}
