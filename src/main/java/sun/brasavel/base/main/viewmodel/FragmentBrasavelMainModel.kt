/*
 * Loads data for one selected device from several remote APIs, and turns a coordinate into a
 * readable address shown in a text view. Each request method builds an optional request object. It
 * passes getApplication(), the device id and an anonymous IApiSubscriberCallBack to an API
 * singleton, then reacts to onNext, onError and onCompleted. A successful payload goes to that
 * request's own MutableLiveData field. Most requests also post a marker string to the shared
 * requestCompleted field when they complete. The callbacks write with setValue, so they must run
 * on the main thread; the address lookup does its own threading and posts back through a
 * main-looper Handler.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.R
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.entity.Dashboard
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.main.entity.Sport
import sun.brasavel.base.main.net.ChallengeApi
import sun.brasavel.base.main.net.DashboardApi
import sun.brasavel.base.main.net.GetLatestPositionApi
import sun.brasavel.base.main.net.SportApi
import sun.brasavel.base.main.request.DashboardRequest
import sun.brasavel.base.main.request.LatestPositionRequest
import sun.brasavel.base.main.request.SportRequest
import sun.umeox.map.util.MapUtil
import sun.brasavel.base.setting.entity.Photo
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.brasavel.base.setting.net.PhotoApi
import sun.brasavel.base.setting.request.PhotoRequest
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

/**
 * The only state this class keeps is its LiveData fields. Each call overwrites the previous value
 * of its field, and nothing tags a response with its request. So two overlapping calls for
 * different devices publish in the order their responses arrive.
 */
class FragmentBrasavelMainModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled by fetchDeviceList with the whole device list; because the field is a var, assigning
     * a new MutableLiveData to it would leave existing observers attached to the old instance.
     */
    var deviceList = MutableLiveData<List<DeviceBean>>()

    /**
     * Completion signal shared by most request methods: getChallengeList posts "success",
     * getSportData posts nothing, and the rest post "requestCompleted", so the value alone does
     * not say which request finished.
     */
    val requestCompleted = MutableLiveData<String>()
    /**
     * Here and in getCurrentStatusResult, challengeListResult, sportDataResult and photoResult,
     * onError posts null only when the error has a non-empty message and non-null data; observers
     * should read null as a failed request, not as "not loaded yet".
     */
    var getLatestPositionResult = MutableLiveData<LatestPosition?>()
    var getCurrentStatusResult = MutableLiveData<DeviceCurrentStatus?>()
    /**
     * Receives "success" or "fail" from signOut(); a failed logout whose error has no message
     * posts nothing here.
     */
    var signOut = MutableLiveData<String>()
    var getLocalAddressResult = MutableLiveData<String>()
    /**
     * Reset to null on any error with a non-empty message; unlike the fields above, error.data is
     * not checked.
     */
    var getAlarmStatusResult = MutableLiveData<DeviceBean?>()
    /**
     * Never cleared on error, so after a failed request it still holds the last successful
     * dashboard.
     */
    val dashboardResult = MutableLiveData<Dashboard?>()
    var challengeListResult = MutableLiveData<List<ChallengeSetting>>()
    var sportDataResult = MutableLiveData<Sport?>()
    var photoResult = MutableLiveData<List<Photo>?>()


    /**
     * Checks the coordinate first, then looks up the address on a worker thread and writes the
     * first result's address lines into text; the worker keeps a reference to the view until it
     * finishes.
     */
    fun getAddressFromLocal(latitude: Double, longitude: Double, text: AppCompatTextView) {
        if (!MapUtil.latLngIsLegal(latitude, longitude)) {
            LogUtils.d("getAddressFromLocal", "经纬度非法 lat = $latitude long = $longitude")
            // On invalid coordinates the view is updated synchronously with a fixed resource
            // string, so callers must be on the main thread.
            text.text = ContextHolder.getContext().getString(R.string.coordinate_info)
            return
        }
        // Created before the worker starts and bound to the main looper, so the worker can hand
        // the finished text back to the UI thread.
        val handler = Handler(Looper.getMainLooper())
        LogUtils.d("getAddressFromLocal", "经纬度有效")
        // Geocoding runs on a worker thread; the address is posted back to the view on the main looper
        Thread {
            // Built from the application-wide context held by ContextHolder rather than from the
            // view's context.
            val geocoder = Geocoder(ContextHolder.getContext())
            var addressText = ""
            try {
                val addressList =
                    geocoder.getFromLocation(latitude, longitude, 1)
                // A null or empty result posts nothing, so the view keeps whatever it showed
                // before.
                if (addressList != null && !addressList.isEmpty()) {
                    val address = addressList[0]
                    // Example: maxAddressLineIndex 2 gives "line0\nline1\nline2". With -1 the loop
                    // is skipped, addressText stays "", and the empty string is still posted,
                    // which clears the view.
                    var i = 0
                    val length = address.maxAddressLineIndex
                    if (length >= 0) {
                        while (true) {
                            addressText = addressText + if (i == 0) {
                                address.getAddressLine(i)
                            } else {
                                "\n" + address.getAddressLine(
                                    i
                                )
                            }
                            // maxAddressLineIndex is the last valid index, not a count, so the
                            // loop includes it before stopping.
                            if (i == length) {
                                break
                            }
                            i++
                        }
                    }
                    // A thread started with Thread { } has no looper, so myLooper() is null here
                    // and the update is posted to the handler every time.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        handler.post(object: Runnable {
                            override fun run() {
                                text.text = addressText
                                LogUtils.i(
                                    "getAddressFromLocal",
                                    "addressText == " + addressText
                                )
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                // Lookup failures are only logged; the view keeps its previous text and no
                // LiveData is touched.
                Log.e("Exception", "Exception ==  $e")
            }
        }.start()
    }



    /**
     * Requests the alarm state of one device; the server answers with a DeviceBean, which is
     * published on getAlarmStatusResult.
     */
    fun getAlarmStatus(deviceId: String) {
        GetDeviceListApi.instance.getAlarmStatus(getApplication(),
            deviceId, object : IApiSubscriberCallBack<BaseApiResultData<DeviceBean>> {
                override fun onError(error: ErrorResponse?) {
                    // The user sees a toast only when the error has a message; errors without one
                    // are only logged.
                    LogUtils.d("onError：获取围栏告警信息失败")
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        ToastUtil.showShortToast(error.message)
                        getAlarmStatusResult.value = null
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<DeviceBean>?) {
                    if (response != null && response.data != null) {
                        response.data?.deviceId = deviceId
                        // The device id is written onto the object before it is published, so
                        // observers that run synchronously on setValue see deviceId already
                        // set.
                        getAlarmStatusResult.value = response.data
                    } else {
                        // A response with no data is only logged, so the previous alarm state
                        // stays visible.
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }


    fun getChallengeList(deviceId: String?) {
        // A null or empty id returns before any request, so observers receive nothing, not even
        // requestCompleted.
        if (deviceId.isNullOrEmpty()) return
        ChallengeApi.instance.challengeSetting(getApplication(),
            deviceId, object : IApiSubscriberCallBack<BaseApiResultData<List<ChallengeSetting>>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        // Errors without data leave the previous challenge list in place; only
                        // errors that carry data clear it.
                        if (error.data != null) {
                            challengeListResult.value = null
                        }
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<List<ChallengeSetting>>?) {
                    if (response != null && response.data != null) {
                        // An empty list from the server is published as-is, distinct from the null
                        // posted on error.
                        challengeListResult.value = response.data
                    }
                }

                override fun onCompleted() {
                    // Posts "success" rather than "requestCompleted", unlike the other methods.
                    requestCompleted.value = "success"
                }
            })
    }


    /**
     * Fetches the device's current status; failures follow the message-and-data rule described at
     * getLatestPositionResult.
     */
    fun getCurrentStatus(deviceId: String) {
        GetLatestPositionApi.instance.getDeviceCurrentStatus(getApplication(),
            deviceId, object : IApiSubscriberCallBack<BaseApiResultData<DeviceCurrentStatus>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        if (error.data != null) {
                            getCurrentStatusResult.value = null
                        }
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<DeviceCurrentStatus>?) {
                    if (response != null && response.data != null) {
                        // Published before logging, so observers update even if toString() on the
                        // payload is expensive.
                        getCurrentStatusResult.value = response.data
                        LogUtils.d(
                            "getCurrentStatusResult onNext ",
                            response.data.toString()
                        )
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    fun getDashboard(deviceId: String?, date: String) {
        // Same early return as getChallengeList: no request and no completion signal for a missing
        // id.
        if (deviceId.isNullOrEmpty()) return
        val request = DashboardRequest().apply {
            // The date string is forwarded unchanged; its format is not checked here.
            this.date = date
        }
        DashboardApi.instance.getDashboard(getApplication(),
            deviceId,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Dashboard>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        // Dashboard errors show a toast but leave dashboardResult unchanged.
                        ToastUtil.showShortToast(error.message)
                        error.message
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<Dashboard>?) {
                    if (response != null && response.data != null) {
                        dashboardResult.value = response.data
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
     * sync is sent as refreshFlag; the result is published on getLatestPositionResult.
     */
    fun getLatestPosition(deviceId: String, sync: Boolean) {
        val request = LatestPositionRequest().apply {
            refreshFlag = sync
        }
        GetLatestPositionApi.instance.getLatestPosition(
            getApplication(),
            deviceId,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<LatestPosition>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        if (error.data != null) {
                            LatestPosition().successFlag = false
                            getLatestPositionResult.value = null
                        }
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<LatestPosition>?) {
                    if (response != null && response.data != null) {
                        // Each successful response replaces the previous position, so observers
                        // always see the latest reply received.
                        getLatestPositionResult.value = response.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    fun getPhoto(deviceId: String?, startTime: String?) {
        // A null or empty id skips the request without touching photoResult or requestCompleted.
        if (deviceId.isNullOrEmpty()) return
        val request = PhotoRequest().apply {
            // startTime is checked only by !!, so a null value throws NullPointerException before
            // any request is sent, even though the parameter type allows null.
            date = startTime!!
            // The count is fixed at 7 for every call; callers cannot change it.
            number = 7
        }
        PhotoApi.instance.getPhoto(getApplication(),
            deviceId, request, object : IApiSubscriberCallBack<BaseApiResultData<List<Photo>>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        if (error.data != null) {
                            photoResult.value = null
                        }
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<List<Photo>>?) {
                    if (response != null && response.data != null) {
                        photoResult.value = response.data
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
     * includeSum is sent as includeSumFlag alongside the date; the result goes to sportDataResult.
     */
    fun getSportData(deviceId: String?, date: String, includeSum: Boolean) {
        // A missing id returns before any request, so sportDataResult keeps its previous value.
        if (deviceId.isNullOrEmpty()) return
        val request = SportRequest().apply {
            this.date = date
            includeSumFlag = includeSum
        }
        SportApi.instance
            .getSportData(getApplication(), deviceId,
                request, object : IApiSubscriberCallBack<BaseApiResultData<Sport>> {
                    override fun onError(error: ErrorResponse?) {
                        if (error != null && StringUtils.isNoEmpty(error.message)) {
                            if (error.data != null) {
                                sportDataResult.value = null
                            }
                            LogUtils.d("onError：" + error.message)
                        } else {
                            LogUtils.d("onError error is Null")
                        }
                    }

                    // A response without data is dropped silently here, with no log line, unlike
                    // the other methods.
                    override fun onNext(response: BaseApiResultData<Sport>?) {
                        if (response != null && response.data != null) {
                            sportDataResult.value = response.data
                        }
                    }

                    // Does nothing, so anything waiting on requestCompleted gets no signal from
                    // sport requests.
                    override fun onCompleted() {}
                })
    }

    /**
     * Loads every device of the signed-in account and publishes the list on deviceList; errors
     * produce only a toast and a log line.
     */
    fun fetchDeviceList() {
        GetDeviceListApi.instance.getDeviceList(getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
                override fun onError(error: ErrorResponse?) {
                    LogUtils.d("onError：获取设备列表失败")
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        ToastUtil.showShortToast(error.message)
                        error.message
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<List<DeviceBean>>?) {
                    if (response != null && response.data != null) {
                        // A response with data replaces the whole list at once; a null payload
                        // leaves the previous list in place.
                        deviceList.value = response.data as MutableList<DeviceBean>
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
     * Logs out through LoginApi and reports the outcome on signOut.
     */
    fun signOut() {
        LoginApi.instance.logout(getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        // "fail" is posted for an error with a message; other errors leave
                        // signOut untouched.
                        if (error.message != null) {
                            signOut.value = "fail"
                        }
                        LogUtils.d("onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(response: BaseApiResultData<Any>?) {
                    if (response != null && response.data != null) {
                        // "success" needs a non-null data body; a logout that returns no data
                        // posts nothing to signOut, although onCompleted still sets
                        // requestCompleted.
                        signOut.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    // Set even after a failed logout if the API still calls onCompleted, so
                    // observers should read signOut for the outcome.
                    requestCompleted.value = "requestCompleted"
                }
            })
    }
}
