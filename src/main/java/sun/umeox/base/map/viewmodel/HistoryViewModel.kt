/*
 * Publishes two kinds of location data through LiveData for observers. getAddressFromLocal
 * reverse-geocodes a coordinate on a new worker thread, joins the address lines and posts the text
 * back to the main thread. getHistoryPosition asks GetHistoryApi for a device's history on one
 * date. It publishes the returned list, or an empty list when the error carries a message. The two
 * methods share no state and can be called in any order.
 */
package sun.umeox.base.map.viewmodel

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.map.entity.History
import sun.umeox.base.map.net.GetHistoryApi
import sun.umeox.base.map.request.HistoryRequest
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class HistoryViewModel(application: Application) : BaseViewModel(application) {

    var getHistoryResult: MutableLiveData<List<History>> = MutableLiveData()
    var getLocalAddressResult : MutableLiveData<String> = MutableLiveData()

    fun getAddressFromLocal(lat: Double,long: Double){
        // Bound to the main looper, so the worker thread can hand its result back for setValue.
        val handler = Handler(Looper.getMainLooper())
        Thread(
            Runnable {
                run {
                    val geocoder = Geocoder(ContextHolder.getContext())
                    var addressText = ""
                    try {
                        // At most one match is requested. Any exception is caught below and only
                        // logged, so no value is published.
                        var addresses = geocoder.getFromLocation(lat,long,1)
                        // With no match nothing is posted, and observers keep the previous
                        // address.
                        if(null != addresses && !addresses.isEmpty()){
                            val addr = addresses[0] as Address
                            val lastAddressLineIndex = addr.getMaxAddressLineIndex()
                            run {
                                var i = 0
                                while (i <= lastAddressLineIndex) {
                                    // Lines are separated by newlines with none leading. For
                                    // example, lines "A" and "B" give "A\nB".
                                    addressText = addressText + (if (i == 0) addr.getAddressLine(i) else "\n" + addr.getAddressLine(i))
                                    i++
                                }
                            }
                            // Deliver the result on the main thread
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                // On the worker thread myLooper() is not the main looper, so this
                                // post happens whenever an address was found.
                                handler.post(
                                    Runnable {
                                        getLocalAddressResult.value = addressText
                                    }
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Log.e("Exception", "Exception ==  " + e)
                    }
                }
            }).start()
    }

    fun getHistoryPosition(deviceId: String, date: String) {
        val request = HistoryRequest()
        request.locDate = date

        // The callbacks below use setValue, so they must be invoked on the main thread.
        GetHistoryApi.instance.getHistory(
            getApplication(), deviceId, request,
            object : IApiSubscriberCallBack<BaseApiResultData<MutableList<History>>> {
                override fun onNext(map: BaseApiResultData<MutableList<History>>?) {
                    // A null response or null data is only logged, and getHistoryResult keeps its
                    // previous value.
                    map?.data?.apply {
                        getHistoryResult.value = this
                    } ?: LogUtils.d("BaseApiResultData is Null")
                }

                override fun onCompleted() {}

                override fun onError(error: ErrorResponse?) {
                    // A null error, or one whose message fails the StringUtils check, is only
                    // logged, with no toast and no update.
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        ToastUtil.showShortToast(error.message)
                        LogUtils.d("onError：$error")

                        // An empty list is published so observers can clear the history they were
                        // showing.
                        getHistoryResult.value = arrayListOf()
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            }
        )
    }
}
