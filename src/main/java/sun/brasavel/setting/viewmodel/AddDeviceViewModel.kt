/*
 * Binds a device from a scanned code. The caller stores the code in qRString, then calls
 * bindByCode or brasavelBindByCode, and either one sends it in one asynchronous request. Both
 * methods call the same BindDeviceApi.bindByCode method and handle the reply the same way. Each
 * posts the bound device, or null on a reported error, to bindDevice. qRString must be set before
 * either call, because the request reads it at call time.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.AddDevice
import sun.brasavel.base.setting.entity.BindDevice
import sun.brasavel.base.setting.net.BindDeviceApi
import sun.brasavel.base.setting.request.BindDeviceRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class AddDeviceViewModel (application: Application) : BaseViewModel(application) {
    /**
     * scanned code used for binding
     */
    var qRString: String = ""
    var addDevice: MutableLiveData<AddDevice> = MutableLiveData()
    /**
     * Receives the bound device on success, or null when an error has both a status and a message.
     * Any other failure leaves it unchanged, so an observer may get no update.
     */
    var bindDevice: MutableLiveData<BindDevice> = MutableLiveData()

    var addFollowerResult: MutableLiveData<String> = MutableLiveData("")

    /**
     * bind device with the scanned code
     */
    fun bindByCode() {
        var r: BindDeviceRequest = BindDeviceRequest()
        // The current string goes into the request, so reassigning qRString later does not change
        // a request already sent.
        r.code = qRString

        BindDeviceApi.instance.bindByCode(getApplication(), r, object : IApiSubscriberCallBack<BaseApiResultData<BindDevice>> {
            override fun onError(errrorResponse: ErrorResponse?) {
                // An error with an empty message returns before touching bindDevice. For example,
                // status 500 with no message is only logged.
                if (errrorResponse == null || !StringUtils.isNoEmpty(errrorResponse.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                if (errrorResponse.status != null) {
                    bindDevice.value = null
                }
                LogUtils.d("onError：" + errrorResponse.message)
            }

            override fun onNext(baseApiResultData: BaseApiResultData<BindDevice>?) {
                if (baseApiResultData?.data != null) {
                    // Assigning value needs the main thread, so this callback must arrive there. A
                    // reply with null data posts nothing.
                    bindDevice.value = baseApiResultData.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * Identical to bindByCode, down to the API method it calls and the field it writes.
     */
    fun brasavelBindByCode(){
        var r: BindDeviceRequest = BindDeviceRequest()
        r.code = qRString

        BindDeviceApi.instance.bindByCode(getApplication(), r, object : IApiSubscriberCallBack<BaseApiResultData<BindDevice>> {
            override fun onError(errrorResponse: ErrorResponse?) {
                if (errrorResponse == null || !StringUtils.isNoEmpty(errrorResponse.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                if (errrorResponse.status != null) {
                    bindDevice.value = null
                }
                LogUtils.d("onError：" + errrorResponse.message)
            }

            override fun onNext(baseApiResultData: BaseApiResultData<BindDevice>?) {
                if (baseApiResultData?.data != null) {
                    bindDevice.value = baseApiResultData.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {

            }
        })
    }
}
