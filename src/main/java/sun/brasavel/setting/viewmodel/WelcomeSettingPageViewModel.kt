/*
 * Backs a setting page that writes device settings (class mode, fences, timed location entries
 * with a frequency, Wi-Fi) and reads the location list and the device list. Each public method
 * builds a request from its arguments where needed, fires one API call and turns the callback into
 * a LiveData update. Add calls publish "success" or a failure marker, and reads publish the
 * received list or null. Every onCompleted writes the same requestCompleted marker, so from that
 * signal alone an observer cannot tell which request finished. Calls are independent and may
 * overlap, and no ordering is enforced.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFence
import sun.brasavel.base.setting.entity.GetLocation
import sun.brasavel.base.setting.net.AddClassApi
import sun.brasavel.base.setting.net.AddFenceApi
import sun.brasavel.base.setting.net.AddLocationApi
import sun.brasavel.base.setting.net.AddWifiApi
import sun.brasavel.base.setting.net.DeleteLocationApi
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.umeox.base.setting.net.GetLocationApi
import sun.brasavel.base.setting.request.AddClassRequest
import sun.brasavel.base.setting.request.AddFenceRequest
import sun.brasavel.base.setting.request.AddLocationFreqRequest
import sun.brasavel.base.setting.request.AddWifiRequest
import sun.brasavel.base.setting.request.DeleteLocationRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class WelcomeSettingPageViewModel(application: Application) :
    BaseViewModel(application) {

    //  添加wifi接口数据
    var addWifiResult = MutableLiveData<String?>()

    /**
     * Always receives the same string, but setValue notifies observers even for an equal value, so
     * each finished request still reaches them.
     */
    val requestCompleted = MutableLiveData<String?>()

    //  获取位置接口数据
    var getLocationResult = MutableLiveData<List<GetLocation>?>()

    //  添加位置接口数据
    var addLocationResult = MutableLiveData<String?>()

    //  添加课程模式接口数据
    var addClassResult = MutableLiveData<String?>()

    //  删除位置接口结果数据
    var deleteResult = MutableLiveData<String?>()

    //  添加围栏结果数据
    var addSafeResult = MutableLiveData<String?>()

    //  用户设备列表
    var deviceList = MutableLiveData<List<DeviceBean>?>()

    /**  添加课程模式
     * */
    fun addClassMode(deviceId: String, disable: AddClassRequest) {
        // The parameter named disable is the whole AddClassRequest and goes to the API unchanged.
        AddClassApi.instance
            .addClassMode(getApplication(), deviceId, disable, object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    // Any non-null payload counts as success, and its content is not inspected. A
                    // response with null data sets neither success nor fail, so addClassResult
                    // keeps its earlier value.
                    if (data?.data != null) {
                        addClassResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // "fail" is published only when StringUtils.isNoEmpty accepts the error
                    // message. A null response or a blank message is logged and the result stays
                    // unchanged.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            addClassResult.value = "fail"
                        }
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    /**添加围栏
     * */
    fun addFence(request: GetFence, deviceId: String) {
        // Copies the page's GetFence into a fresh AddFenceRequest field by field. ownerType is
        // fixed at 1 for every fence added here, whatever the input.
        var addFenceRequest = AddFenceRequest()
        addFenceRequest.ownerType = 1
        addFenceRequest.status = request.status
        addFenceRequest.startTime = request.startTime
        addFenceRequest.endTime = request.endTime
        addFenceRequest.repeatExpression = request.repeatExpression
        addFenceRequest.enterAlarm = request.enterAlarm
        addFenceRequest.leaveAlarm = request.leaveAlarm
        addFenceRequest.leaveAlarm = request.leaveAlarm
        // Both request.fence and the new request's fence must be non-null; otherwise the !!
        // operator throws NullPointerException here, before any network call is made.
        addFenceRequest.fence!!.name = request.fence!!.name
        addFenceRequest.fence!!.type = request.fence!!.type
        addFenceRequest.fence!!.coordType = request.fence!!.coordType
        addFenceRequest.fence!!.longitude = request.fence!!.longitude
        addFenceRequest.fence!!.latitude = request.fence!!.latitude
        addFenceRequest.fence!!.radius = request.fence!!.radius
        addFenceRequest.fence!!.address = request.fence!!.address

        LogUtils.d("addFence", addFenceRequest.toString())
        AddFenceApi.instance
            .addFence(getApplication(), deviceId, addFenceRequest, object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    if (data?.data != null) {
                        addSafeResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // Same outcome rules as addClassMode, but written to addSafeResult. For
                    // example, an error whose message is "timeout" gives "fail" and logs
                    // "onError：timeout".
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            addSafeResult.value = "fail"
                        }
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })

    }

    /*****
     * 添加位置
     * @param deviceId  设备id
     * @param name  位置名称
     * @param status    状态
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param repeatExpression   重复日期
     * @param freq  频率
     * @param locPriority 定位模式
     */
    fun addLocation(
        deviceId: String,
        name: String,
        status: Int,
        startTime: String,
        endTime: String,
        repeatExpression: String,
        freq: Int,
        locPriority: Int
    )  {
        // deviceId travels twice: inside the request body and as a separate argument to
        // addLocation. The other fields are copied as given, with no range checks on freq or
        // locPriority and no parsing of the time strings.
        val addLocationRequest = AddLocationFreqRequest()
        addLocationRequest.deviceId = deviceId
        addLocationRequest.name = name
        addLocationRequest.status = status
        addLocationRequest.startTime = startTime
        addLocationRequest.endTime = endTime
        addLocationRequest.freq = freq
        addLocationRequest.locPriority = locPriority
        addLocationRequest.repeatExpression = repeatExpression
        AddLocationApi.instance
            .addLocation(getApplication(), deviceId, addLocationRequest, object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    if (data?.data != null) {
                        // Publishes "success" for any non-null payload, or "fail" on an error with
                        // a message below. Null data leaves addLocationResult untouched.
                        addLocationResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            addLocationResult.value = "fail"
                        }
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    /**
     * 获取位置列表
     * @param deviceId  设备id
     */
    fun getLocation(deviceId: String) {
        // Unlike the add methods, this shows the server message as a short toast on error.
        GetLocationApi.instance
            .getLocation(getApplication(), deviceId,object:IApiSubscriberCallBack<BaseApiResultData<List<GetLocation>>>{
                override fun onNext(data: BaseApiResultData<List<GetLocation>>?) {
                    if (data?.data != null) {
                        // An empty list is non-null and is published as is, so observers must tell
                        // an empty list apart from null, which here means the request failed.
                        getLocationResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // The toast appears only when the message is non-empty; a null response or
                        // an empty message gives just a log line.
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                    // Runs for every error, whatever the response, so getLocationResult becomes
                    // null even when the error had no message. The add methods instead leave their
                    // result alone in that case. Example: onError(null) logs "onError error is
                    // Null", sets getLocationResult to null and shows no toast.
                    getLocationResult.value = null
                }
            })


    }

    /***
     * 删除位置
     * @param deviceId  设备id
     * @param id    删除id
     */
    fun deleteLocation(deviceId: String, id: Long) {
        // deviceId and id are sent both as separate arguments and inside the request object.
        val deleteLocationRequest = DeleteLocationRequest()
        deleteLocationRequest.deviceId = deviceId
        deleteLocationRequest.id = id
        DeleteLocationApi.instance
            .deleteLocation(getApplication(), deviceId, id, deleteLocationRequest, object :
                IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onNext(data: BaseApiResultData<Any?>?) {
                    // Null is published explicitly here, so deleteResult only ever holds "success"
                    // or null, never "fail". To observers, a null payload and an error with a
                    // message look the same.
                    if (data?.data != null) {
                        deleteResult.value = "success"
                    } else {
                        deleteResult.value = null
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // An error without a message is only logged, and deleteResult keeps its
                    // previous value.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            deleteResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }

                }
            })
    }

    /**
     * 添加wifi
     * @param deviceId  设备id
     * @param ssid  wifi账号
     * @param password  wifi密码
     */
    fun addWifiList(deviceId: String, ssid: String, password: String) {
        // deviceId again goes both in the body and as its own argument; ssid and password are
        // passed unchanged.
        val addWifiRequest = AddWifiRequest()
        addWifiRequest.deviceId = deviceId
        addWifiRequest.ssid = ssid
        addWifiRequest.password = password
        AddWifiApi.instance
            .addWifi(getApplication(), deviceId, addWifiRequest, object :
                IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    if (data?.data != null) {
                        addWifiResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }

                override fun onError(response: ErrorResponse?) {
                    // Failure is signalled with null rather than "fail", so addWifiResult ends up
                    // as "success", null or unchanged. A blank error message leaves it unchanged.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            addWifiResult.value = null
                        }
                        LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                    } else {
                        LogUtils.d("onError error is Null")
                    }

                }
            })

    }

    /**
     * 获取设备列表
     */
    fun getBindDeviceList() {
        // Same request and result handling as WelcomeBindSuccessModel.fetchDeviceList, plus the
        // shared requestCompleted signal when the call completes.
        GetDeviceListApi.instance.getDeviceList(getApplication(), object :
            IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
            override fun onNext(data: BaseApiResultData<List<DeviceBean>>?) {
                if (data?.data != null) {
                    deviceList.value = data.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }

            override fun onError(response: ErrorResponse?) {
                // deviceList becomes null only for an error with a non-empty message; otherwise
                // the previous list stays.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        deviceList.value = null
                    }
                    LogUtils.d(StringBuilder("onError：").append(response.message).toString())
                } else {
                    LogUtils.d("onError error is Null")
                }
            }
        })
    }
}
