package brasavel.mimo.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

import brasavel.mimo.activity.OperationStatus

import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.net.GetDeviceInfoApi
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.brasavel.base.setting.request.GetInfoRequest
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.PrivacyPolicy
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.PrivacyPolicyRequest
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.BaseViewModel

/**
 * View model of both entry screens. The log-in runs as a chain of observers (app/welcome):
 * loginInfo -> push registration (uploadPushInfoResult) -> userInfo, which opens the main screen.
 * loginResult carries a refused log-in (null). The child and token results carry the watch bound to the account.
 */
class WelcomeViewModel(application: Application) : BaseViewModel(application) {
    val loginInfo = MutableLiveData<LoginInfo?>()
    val uploadPushInfoResult = MutableLiveData<String?>()
    val userInfo = MutableLiveData<UserInfo?>()
    val loginResult = MutableLiveData<UserInfo?>()
    val privacyPolicy = MutableLiveData<List<PrivacyPolicy>?>()
    val childResult = MutableLiveData<ChildResult>()
    val childTaskResult = MutableLiveData<ChildResult>()
    val tokenResult = MutableLiveData<AccessToken?>()

    /** A watch of the account: its serial number (the device id) and the child's birthday. */
    class Child(val serialNumber: String?, val birthday: String?)

    class ChildResult(val style: OperationStatus, val member: Child?, val code: Int)

    class AccessToken(val device: Child?)

    fun doLogin(account: String, password: String) {
        val request = LoginRequest()
        request.account = account
        request.password = password
        LoginApi.instance.login(getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<LoginInfo>> {
            override fun onError(response: ErrorResponse?) {
                ToastUtil.showShortToast(response?.message)
                loginInfo.value = null
                loginResult.value = null
            }

            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<LoginInfo>?) {
                loginInfo.value = t?.data
            }
        })
    }

    fun doQueryPrivacyPolicy() {
        LoginApi.instance.getPrivacyPolicyUrl(getApplication(), PrivacyPolicyRequest(), object : IApiSubscriberCallBack<BaseApiResultData<List<PrivacyPolicy>>> {
            override fun onError(response: ErrorResponse?) {
            }

            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<List<PrivacyPolicy>>?) {
                privacyPolicy.value = t?.data?.takeIf { it.isNotEmpty() }
            }
        })
    }

    /** Looks up the account's first watch; [task] marks a lookup that asks for its access token next. */
    fun doQueryChild(task: Boolean) {
        val result = if (task) childTaskResult else childResult
        GetDeviceListApi.instance.getDeviceList(getApplication(), object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
            override fun onError(response: ErrorResponse?) {
                result.value = ChildResult(OperationStatus.FAILURE, null, response?.code ?: -1)
            }

            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<List<DeviceBean>>?) {
                val device = t?.data?.firstOrNull()
                if (device == null) {
                    result.value = ChildResult(OperationStatus.SUCCESS, null, 0)
                } else {
                    doQueryBirthday(device, result)
                }
            }
        })
    }

    private fun doQueryBirthday(device: DeviceBean, result: MutableLiveData<ChildResult>) {
        val request = GetInfoRequest()
        request.memberId = device.holderId
        GetDeviceInfoApi.instance.getDeviceInfo(getApplication(), device.holderId, request, object : IApiSubscriberCallBack<BaseApiResultData<GetDeviceInfo>> {
            override fun onError(response: ErrorResponse?) {
                result.value = ChildResult(OperationStatus.FAILURE, null, response?.code ?: -1)
            }

            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<GetDeviceInfo>?) {
                result.value = ChildResult(OperationStatus.SUCCESS, Child(device.deviceId, t?.data?.birthday), 0)
            }
        })
    }

    fun doQueryAccessToken(serialNumber: String) {
        GetDeviceListApi.instance.getDeviceList(getApplication(), object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
            override fun onError(response: ErrorResponse?) {
                tokenResult.value = null
            }

            override fun onCompleted() {
            }

            override fun onNext(t: BaseApiResultData<List<DeviceBean>>?) {
                val device = t?.data?.firstOrNull { it.deviceId == serialNumber }
                tokenResult.value = device?.let { AccessToken(Child(it.deviceId, null)) }
            }
        })
    }
}
