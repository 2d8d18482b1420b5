/*
 * Fetches a device's alarm status, current status, fences, latest position, map data and routes
 * between two points, and publishes each result into its own MutableLiveData for observers. Each
 * network method builds a request, passes a callback to an API singleton, and sets its LiveData
 * from onNext or onError; every onCompleted writes the same marker into requestCompleted.
 * getAddressFromLocal works differently: it reverse-geocodes on a background thread and posts the
 * text straight into a view. All callbacks assign `.value`, which LiveData only accepts on the
 * main thread.
 */
package sun.umeox.base.map.viewmodel

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.umeox.base.R
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.umeox.base.http.HttpExceptionHandle
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.main.net.GetLatestPositionApi
import sun.brasavel.base.main.request.LatestPositionRequest
import sun.brasavel.base.map.entity.Directions
import sun.brasavel.base.map.entity.HomeMapLocation
import sun.umeox.base.map.net.HomeLocationApi
import sun.umeox.base.map.request.DirectionsRequest
import sun.umeox.base.map.request.HomeLocationRequest
import sun.umeox.map.util.MapUtil
import sun.brasavel.base.setting.entity.GetFence
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.umeox.base.setting.net.GetFencesApi
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class MapViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by all six network methods, each of which sets the same "requestCompleted" string
     * when it finishes, so observers cannot tell which request ended. LiveData still notifies on
     * every set, even when the string is unchanged.
     */
    val requestCompleted = MutableLiveData<String>()

    /**
     * 获取位置信息
     */
    var getLatestPositionResult: MutableLiveData<LatestPosition> =
        MutableLiveData<LatestPosition>()

    /**
     * 获取设备当前状态
     */
    var getCurrentStatusResult: MutableLiveData<DeviceCurrentStatus> =
        MutableLiveData<DeviceCurrentStatus>()

    /**
     * 获取设备的地图
     */

    var getResult: MutableLiveData<HomeMapLocation> = MutableLiveData<HomeMapLocation>()

    /**
     * 获取设备的安全区域
     */
    var getSafeResult: MutableLiveData<List<GetFence>> =
        MutableLiveData<List<GetFence>>()

    /**
     * 获取告警状态
     */
    var getAlarmStatusResult: MutableLiveData<DeviceBean> =
        MutableLiveData<DeviceBean>()


    /**
     * 根据经纬度，通过Geocoder获取地址（取出第一个地址即可）
     *
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun getAddressFromLocal(latitude: Double, longitude: Double, text: AppCompatTextView) {
        // Invalid coordinates put the placeholder string into the view at once and skip the
        // geocoder entirely.
        if (!MapUtil.latLngIsLegal(latitude, longitude)) {
            text.text = ContextHolder.getContext().getString(R.string.coordinate_info)
        } else {
            // Created before the worker thread starts and bound to the main looper, so the worker
            // can hand the view update back to the UI thread.
            val handler = Handler(Looper.getMainLooper())
            Thread {
                // getFromLocation may block on I/O, so the lookup runs on a new plain thread; only
                // one result is requested.
                val geocoder = Geocoder(ContextHolder.getContext())
                var addressTextGet = ""
                try {
                    // A null or empty list posts nothing, so the view keeps whatever text it
                    // already had; an exception is only logged.
                    val list: MutableList<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
                    if (list != null && list.isNotEmpty()) {
                        val address: Address = list[0]
                        // maxAddressLineIndex is -1 when the address has no lines, so the loop is
                        // skipped and an empty string is posted; with index 1 and lines "A" and
                        // "B" the text becomes "A\nB".
                        val maxLine = address.maxAddressLineIndex
                        if (maxLine >= 0) {
                            for (i in 0..maxLine) {
                                addressTextGet += if (i == 0) address.getAddressLine(i) else "\n" + address.getAddressLine(i)
                            }
                        }

                        // A plain Thread has no looper, so myLooper() is null here and the update
                        // is always posted.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            // Snapshotting into a val gives the Runnable a fixed string instead of
                            // the mutable accumulator.
                            val addressText = addressTextGet
                            handler.post(object : Runnable {
                                override fun run() {
                                    text.text = addressText
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    Log.e( "Exception","Exception ==  " + e.toString())
                }
            }.start()
        }
    }

    /**
     * 获取手表的告警状态
     *
     */
    fun getAlarmStatus(deviceId: String) {
        // Unlike the other fetch methods, this one does not guard against an empty deviceId before
        // calling the API.
        GetDeviceListApi.instance.getAlarmStatus(
            getApplication(),
            deviceId,
            object : IApiSubscriberCallBack<BaseApiResultData<DeviceBean>?> {
                override fun onError(error: ErrorResponse?) {
                    LogUtils.d( "onError：获取围栏告警信息失败")
                    // Null is published, and a toast shown, only when the error carries a message;
                    // otherwise observers get no signal of the failure.
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        error.message?.let { ToastUtil.showShortToast(it) }
                        // Null tells observers the alarm status request failed.
                        getAlarmStatusResult!!.value = null
                        LogUtils.d( "onError：" + error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(deviceBean: BaseApiResultData<DeviceBean>?) {
                    if (deviceBean != null && deviceBean.data != null) {
                        // This runs before the value is set, so observers are given a bean that
                        // already carries the device id.
                        deviceBean.data?.deviceId = deviceId
                        getAlarmStatusResult!!.value = deviceBean.data
                    } else {
                        LogUtils.d( "BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted?.value = "requestCompleted"
                }
            })
    }

    /**
     * 获取设备当前状态
     */
    fun getCurrentStatus(deviceId: String?) {
        if (deviceId.isNullOrEmpty()) return
        // On failure this method shows no toast, unlike getAlarmStatus, getDirections and
        // getFence.
        GetLatestPositionApi.instance.getDeviceCurrentStatus(
            getApplication(), deviceId,
            object : IApiSubscriberCallBack<BaseApiResultData<DeviceCurrentStatus>?> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        // Null is published only when the handled error result has a non-null
                        // resultCode; for other errors observers are not notified.
                        if (HttpExceptionHandle.handleLocationReport(error).resultCode != null) {
                            getCurrentStatusResult!!.value = null
                        }
                        LogUtils.d( "onError：" + error.message)
                    } else {
                        LogUtils.d( "onError error is Null")
                    }
                }

                override fun onNext(currentStatus: BaseApiResultData<DeviceCurrentStatus>?) {
                    if (currentStatus != null && currentStatus.data != null) {
                        // A response with null data is only logged, so observers keep their
                        // previous value.
                        getCurrentStatusResult!!.value = currentStatus.data
                        LogUtils.d( "getCurrentStatusResult onNext ", currentStatus.data.toString())
                    } else {
                        LogUtils.d( "BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted?.value = "requestCompleted"
                }
            })
    }

    /**
     * 计算两个区域间的路径规划
     */
    fun getDirections(origin: String, destination: String, mode: String) {
        LogUtils.d( "路径规划", "计算两个安全区域间的路径规划")
        // The three strings are forwarded unchanged; their format is whatever the directions
        // endpoint expects.
        val request = DirectionsRequest()
        request.origin = origin
        request.destination = destination
        request.mode = mode
        GetFencesApi.instance.getDirections(getApplication(),
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Directions>?> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        error.message?.let { ToastUtil.showShortToast(it) }
                        LogUtils.d( "onError：" + error.message)
                        // On error this publishes null, whereas getDirectionsDeviceToFen publishes
                        // an empty string, so observers of the two results must handle different
                        // empty values.
                        getDirectionsResult!!.value = null
                    } else {
                        LogUtils.d( "onError error is Null")
                    }
                }

                override fun onNext(result: BaseApiResultData<Directions>?) {
                    if (result != null && result.data != null) {
                        // Only the result string of Directions is published, not the whole entity.
                        getDirectionsResult!!.value = result.data!!.result
                    } else {
                        LogUtils.d( "BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted?.value = "requestCompleted"
                }
            })
    }

    /**
     * Declared after its first use, which is fine because property initializers run during
     * construction, before any method can be called.
     */
    var getDirectionsResult: MutableLiveData<String?> = MutableLiveData<String?>()

    /**
     * 计算手表位置到安全区域间的路径规划
     */
    fun getDirectionsDeviceToFen(origin: String, destination: String, mode: String) {
        LogUtils.d( "路径规划", "计算手表位置到安全区域间的路径规划")
        val request = DirectionsRequest()
        request.origin = origin
        request.destination = destination
        request.mode = mode
        GetFencesApi.instance.getDirections(getApplication(), request,
            object : IApiSubscriberCallBack<BaseApiResultData<Directions>?> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        error.message?.let { ToastUtil.showShortToast(it) }
                        LogUtils.d( "onError：" + error.message)
                        // 调用出错，则将路径结果置空
                        getDirectionsDeviceToFenResult!!.value = ""
                    } else {
                        LogUtils.d( "onError error is Null")
                    }
                }

                override fun onNext(result: BaseApiResultData<Directions>?) {
                    if (result != null && result.data != null) {
                        // A null result field inside non-null data is still published, since the
                        // LiveData type is String?.
                        getDirectionsDeviceToFenResult!!.value = result.data!!.result
                        LogUtils.d( "getDirectionsDeviceToFenResult", result.data!!.result)
                    } else {
                        LogUtils.d( "BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted?.value = "requestCompleted"
                }
            })
    }

    var getDirectionsDeviceToFenResult: MutableLiveData<String?> =
        MutableLiveData<String?>()

    /**
     * 获取设备的安全区域
     *
     */
    fun getFence(deviceId: String?) {
        // A null or empty deviceId returns without any callback, so requestCompleted is not set
        // either.
        if (deviceId.isNullOrEmpty()) return
        GetFencesApi.instance.getFences(
            getApplication(), deviceId,
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetFence>>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        error.message?.let { ToastUtil.showShortToast(it) }
                        LogUtils.d( "onError：" + error.message)
                        getSafeResult!!.value = null
                    } else {
                        LogUtils.d( "onError error is Null")
                    }
                }

                override fun onNext(fences: BaseApiResultData<List<GetFence>>?) {
                    if (fences != null && fences.data != null) {
                        // The cast only widens the list to nullable and does not change the list.
                        getSafeResult!!.value = fences.data as List<GetFence>?
                    } else {
                        LogUtils.d( "BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted?.value = "requestCompleted"
                }
            })
    }

    /**
     * 获取最新位置上报
     *
     */
    fun getLatestPosition(deviceId: String?, refreshFlag: Boolean) {
        // The early return skips the request and all callbacks, as in getCurrentStatus, getFence
        // and getMapLocation.
        if (deviceId.isNullOrEmpty()) return
        val request =
            LatestPositionRequest()
        // refreshFlag travels in the request body; what the server does with it depends on the
        // endpoint.
        request.refreshFlag = refreshFlag
        GetLatestPositionApi.instance
            .getLatestPosition(getApplication(), deviceId, request,
                object : IApiSubscriberCallBack<BaseApiResultData<LatestPosition>?> {
                    override fun onError(error: ErrorResponse?) {
                        if (error != null && StringUtils.isNoEmpty(error.message)) {
                            if (HttpExceptionHandle.handleLocationReport(error).resultCode != null) {
                                LatestPosition().successFlag = false
                                // As in getCurrentStatus, null is published only when the handled
                                // error result has a non-null resultCode.
                                getLatestPositionResult!!.value = null
                            }
                            LogUtils.d( "onError：" + error.message)
                        } else {
                            LogUtils.d( "onError error is Null")
                        }
                    }

                    override fun onNext(latestPosition: BaseApiResultData<LatestPosition>?) {
                        if (latestPosition != null && latestPosition.data != null) {
                            // Only successful responses with data replace the observed position;
                            // failures without a resultCode leave the last position in place.
                            getLatestPositionResult!!.value = latestPosition.data
                        } else {
                            LogUtils.d( "BaseApiResultData is Null")
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted?.value = "requestCompleted"
                    }
                })
    }


    /**
     * 获取设备地图
     *
     */
    fun getMapLocation(deviceId: String?, date: String) {
        if (deviceId.isNullOrEmpty()) return

        val mapLocationRequest = HomeLocationRequest()
        // The date string is sent as given, with no parsing or validation here.
        mapLocationRequest.date = date
        HomeLocationApi.instance
            .getMapLocation(getApplication(), deviceId, mapLocationRequest, object :
                IApiSubscriberCallBack<BaseApiResultData<HomeMapLocation>?> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        error.message?.let { ToastUtil.showShortToast(it) }
                        LogUtils.d( "onError：" + error.message)
                        // Null signals to observers that the map data request failed, after a
                        // toast with the server message.
                        getResult!!.value = null
                    } else {
                        LogUtils.d( "onError error is Null")
                    }
                }

                override fun onNext(mapLocationBeanBaseApiResultData: BaseApiResultData<HomeMapLocation>?) {
                    if (mapLocationBeanBaseApiResultData != null && mapLocationBeanBaseApiResultData.data != null) {
                        // Observers receive the HomeMapLocation entity directly, not the
                        // BaseApiResultData wrapper.
                        getResult!!.value = mapLocationBeanBaseApiResultData.data
                    } else {
                        LogUtils.d( "BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted?.value = "requestCompleted"
                }
            })
    }


}
