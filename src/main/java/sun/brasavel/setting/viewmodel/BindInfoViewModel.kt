/*
 * Wraps the device-binding and profile endpoints for a settings screen and publishes each result
 * through its own MutableLiveData field for observers to read. Every public method builds a
 * request, calls an API singleton with the application context, and handles the reply in an
 * anonymous IApiSubscriberCallBack. Data is written on onNext, an error is shown as a toast, and
 * the field is cleared on failure. Avatar upload takes two steps: getFileSign fetches a
 * FileSignature, then uploadImage turns it into an upload URL and form fields and runs the upload
 * on its own OkHttpUtil instance. Several pairs of methods hit different endpoints but write to
 * the same field.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import java.io.File
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.OkHttpUtil
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.BabyProfileId
import sun.brasavel.base.setting.entity.FileSignature
import sun.brasavel.base.setting.entity.GetBindByCode
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.entity.NewDeviceInfo
import sun.brasavel.base.setting.net.AddNewDeviceApi
import sun.brasavel.base.setting.net.BindDeviceByCodeApi
import sun.brasavel.base.setting.net.GetDeviceInfoApi
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.umeox.base.setting.net.GetFileSignApi
import sun.brasavel.base.setting.net.ModifyInfoApi
import sun.brasavel.base.setting.request.BindByCodeRequest
import sun.brasavel.base.setting.request.FileSignatureRequest
import sun.brasavel.base.setting.request.GetInfoRequest
import sun.brasavel.base.setting.request.ModifyInfoRequest
import sun.brasavel.base.setting.request.UploadImageRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

/**
 * Holds no request state of its own. Each call is independent, so overlapping calls on one field
 * leave whichever reply arrives last.
 */
class BindInfoViewModel(application: Application):BaseViewModel(application) {

    /**
     * Every field is a var, so assigning a new MutableLiveData after observers attach would leave
     * them watching the old instance. The methods below only ever set .value.
     */
    var fileSignResult: MutableLiveData<FileSignature> = MutableLiveData()
    /**
     * Set by uploadImage to the public URL the file will have, before the upload has finished. Set
     * to null when there is no file.
     */
    var headerUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * Only brasavelModifyDeviceInfo writes this, with the literal strings "success" or "fail".
     */
    var modifyResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Only modifyDeviceInfo writes this, with the returned babyProfileId, or null on any error.
     */
    var hubbleModifyResult: MutableLiveData<String> = MutableLiveData()
    var addResult: MutableLiveData<NewDeviceInfo> = MutableLiveData()
    /**
     * Written with "success" or "fail" by uploadImage and realUploadImage.
     */
    var uploadImageResult: MutableLiveData<String> = MutableLiveData()
    var getInfoResult: MutableLiveData<GetDeviceInfo> = MutableLiveData()
    var deviceList: MutableLiveData<List<DeviceBean>> = MutableLiveData()
    var byCodeResult: MutableLiveData<GetBindByCode> = MutableLiveData()

    /**
     * The result is posted to byCodeResult, which brasavelBindDeviceByCode also writes to. When both
     * are used, observers cannot tell which endpoint answered.
     */
    fun bindDeviceByCode(code: String, holderId: String) {
        val request = BindByCodeRequest()
        request.code = code
        request.holderId = holderId
        BindDeviceByCodeApi.instance.bindDeviceByCode(getApplication<Application>(), request, object :IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>>{
            override fun onNext(data: BaseApiResultData<GetBindByCode>?) {
                // A reply whose data is null is only logged, so byCodeResult keeps its previous
                // value and observers get no update. The other methods in this class follow the
                // same pattern.
                if(data?.data != null) byCodeResult.value = data.data
                else LogUtils.d("BaseApiResultData is Null")
            }
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                // Only an error with a non-empty message shows a toast and clears the field. A
                // null response, or an empty message, is just logged and leaves the LiveData
                // untouched, so a screen waiting on it sees nothing.
                if(response != null && StringUtils.isNoEmpty(response.message)){
                    ToastUtil.showShortToast(response.message)
                    if(response.message != null) byCodeResult.value = null
                    LogUtils.d("onError：${response.message}")
                }else{
                    LogUtils.d("onError error is Null")
                }
            }
        })
    }

    /**
     * Same request and reply handling as bindDeviceByCode, but sent through
     * brasavelBindDeviceByCode on the same API object.
     */
    fun brasavelBindDeviceByCode(code: String, holderId: String) {
        val request = BindByCodeRequest()
        request.code = code
        request.holderId = holderId
        BindDeviceByCodeApi.instance.brasavelBindDeviceByCode(getApplication<Application>(), request, object :IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>>{
            override fun onNext(data: BaseApiResultData<GetBindByCode>?) {
                if(data?.data != null) byCodeResult.value = data.data
                else LogUtils.d("BaseApiResultData is Null")
            }
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                if(response != null && StringUtils.isNoEmpty(response.message)){
                    ToastUtil.showShortToast(response.message)
                    if(response.message != null) byCodeResult.value = null
                    LogUtils.d("onError：${response.message}")
                }else{
                    LogUtils.d("onError error is Null")
                }
            }
        })
    }

    /**
     * addResult is shared with brasavelAddNewDeviceInfo. Null on it means an error that carried a
     * message.
     */
    fun addNewDeviceInfo(request:ModifyInfoRequest){
        AddNewDeviceApi.instance.addDeviceInfo(getApplication<Application>(), request, object :IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>>{
            override fun onNext(data: BaseApiResultData<NewDeviceInfo>?) {
                if(data?.data != null) addResult.value = data.data
                else LogUtils.d("BaseApiResultData is Null")
            }
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                if(response != null && StringUtils.isNoEmpty(response.message)){
                    ToastUtil.showShortToast(response.message)
                    if(response.message != null) addResult.value = null
                    LogUtils.d("onError：${response.message}")
                }else{
                    LogUtils.d("onError error is Null")
                }
            }
        })
    }

    /**
     * Mirrors addNewDeviceInfo exactly, apart from the API method called. Both write to addResult.
     */
    fun brasavelAddNewDeviceInfo(request:ModifyInfoRequest){
        AddNewDeviceApi.instance.brasavelAddDeviceInfo(getApplication<Application>(), request, object :IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>>{
            override fun onNext(data: BaseApiResultData<NewDeviceInfo>?) {
                if(data?.data != null) addResult.value = data.data
                else LogUtils.d("BaseApiResultData is Null")
            }
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                if(response != null && StringUtils.isNoEmpty(response.message)){
                    ToastUtil.showShortToast(response.message)
                    if(response.message != null) addResult.value = null
                    LogUtils.d("onError：${response.message}")
                }else{
                    LogUtils.d("onError error is Null")
                }
            }
        })
    }

    fun getDeviceInfo(holderId: String) {
        val getInfoRequest = GetInfoRequest()
        // holderId travels twice: as the separate argument to getDeviceInfo and as memberId inside
        // the request body.
        getInfoRequest.memberId =holderId
        GetDeviceInfoApi.instance.getDeviceInfo(getApplication<Application>(), holderId, getInfoRequest, object : IApiSubscriberCallBack<BaseApiResultData<GetDeviceInfo>> {
                override fun onNext(data: BaseApiResultData<GetDeviceInfo>?) {
                    if(data?.data != null) getInfoResult.value = data.data
                    else LogUtils.d("BaseApiResultData is Null")
                }
                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    if(response != null && StringUtils.isNoEmpty(response.message)){
                        ToastUtil.showShortToast(response.message)
                        if(response.message != null) getInfoResult.value = null
                        LogUtils.d("onError：${response.message}")
                    }else{
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    fun getFileSign() {
        val request = FileSignatureRequest()
        request.fileType = 1
        // The FileSignature posted here is the type uploadImage expects as its first argument. A
        // null value after an error means no signature is available for an upload.
        GetFileSignApi.instance.getFileSign(getApplication<Application>(), request, object : IApiSubscriberCallBack<BaseApiResultData<FileSignature>> {
                override fun onNext(data: BaseApiResultData<FileSignature>?) {
                    if(data?.data != null) fileSignResult.value = data.data
                    else LogUtils.d("BaseApiResultData is Null")
                }
                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    if(response != null && StringUtils.isNoEmpty(response.message)){
                        ToastUtil.showShortToast(response.message)
                        if(response.message != null) fileSignResult.value = null
                        LogUtils.d("onError：${response.message}")
                    }else{
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    fun modifyDeviceInfo(holderId: String, request:ModifyInfoRequest){
        ModifyInfoApi.instance.modifyDeviceInfo(getApplication<Application>(), holderId,  request, object : IApiSubscriberCallBack<BaseApiResultData<BabyProfileId>> {
                override fun onNext(data: BaseApiResultData<BabyProfileId>?) {
                    // Only the babyProfileId string is kept from the reply. The rest of the
                    // BabyProfileId object is dropped.
                    if(data?.data != null) hubbleModifyResult.value = data!!.data!!.babyProfileId
                    else LogUtils.d("BaseApiResultData is Null")
                }
                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    if(response != null && StringUtils.isNoEmpty(response.message)){
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：${response.message}")
                    }else{
                        LogUtils.d("onError error is Null")
                    }
                    // Unlike the other handlers, this runs for every error, with or without a
                    // message, so observers always hear about a failure.
                    hubbleModifyResult.value = null
                }
            })
    }

    fun brasavelModifyDeviceInfo(holderId: String, request:ModifyInfoRequest){
        ModifyInfoApi.instance.brasavelModifyDeviceInfo(getApplication<Application>(), holderId,  request, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    // The reply content is ignored and only its presence matters. A reply with
                    // null data posts nothing, not "fail".
                    if(data?.data != null) modifyResult.value = "success"
                    else LogUtils.d("BaseApiResultData is Null")
                }
                override fun onCompleted() {
                }

                override fun onError(response: ErrorResponse?) {
                    if(response != null && StringUtils.isNoEmpty(response.message)){
                        ToastUtil.showShortToast(response.message)
                        // "fail" is posted only when the error has a message. An error without one
                        // leaves modifyResult unchanged.
                        if(response.message != null) modifyResult.value = "fail"
                        LogUtils.d("onError：${response.message}")
                    }else{
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    fun uploadImage(data: FileSignature, file: File?, activity: AppCompatActivity) {
        // A null file skips the upload entirely and reports failure straight away, in the else
        // branch at the end.
        if(file != null){
            val request = UploadImageRequest()
            val pathBuilder =StringBuilder()
            if(data.secure){
                if(data.port != 80 && data.port != 443){
                    pathBuilder.append("https://")
                            .append(data.endPoint)
                            .append(':')
                            .append(data.port)
                            .append(data.uri)
                }else{
                    pathBuilder.append("https://")
                            .append(data.endPoint)
                            .append(data.uri)
                }
            }else{
                if(data.port != 80 && data.port != 443){
                    pathBuilder.append("http://")
                            .append(data.endPoint)
                            .append(':')
                            .append(data.port)
                            .append(data.uri)
                }else{
                    pathBuilder.append("http://")
                            .append(data.endPoint)
                            .append(data.uri)
                }
            }
            // This URL is both the upload target and the base of the public address built for
            // headerUrl below.
            request.url = pathBuilder.toString()
            request.filePath = file.path
            // The object key is the folder joined to the file's own name by File.separator, which
            // is "/" on Android. For example, folder "avatar" and file "a.jpg" give
            // "avatar/a.jpg", so two files with the same name in one folder get the same key.
            request.key = data.folder + File.separator + file.name
            // The remaining fields are copied unchanged from the signature. Together with the key
            // they form the request that realUploadImage sends as request.map.
            request.acl = data.acl
            request.credential = data.credential
            request.algorithm = data.algorithm
            request.date = data.date
            request.policy = data.policy
            request.signature = data.signature
            request.status = "200"
            // The upload is asynchronous. The lines after it run at once, so headerUrl is usually
            // set before uploadImageResult reports the outcome.
            realUploadImage(request, activity)
            headerUrl.value = "$pathBuilder/${request.key}"
            LogUtils.d("头像图片 key：${request.key} , imgUrl: ${headerUrl.value}")
        }else{
            // Both fields are set here, so observers of either one learn that nothing will be
            // uploaded.
            headerUrl.value = null
            uploadImageResult.value = "fail"
        }

    }

    private fun realUploadImage(request: UploadImageRequest, activity: AppCompatActivity) {
        val ok = OkHttpUtil()
        // A new OkHttpUtil is created for each upload and is held only by this call.
        ok.uploadFileAsync(request.url, request.map, request.filePath, object:IApiSubscriberCallBack<BaseApiResultData<String>> {
            override fun onNext(data: BaseApiResultData<String>?) {
                // LiveData.setValue must be called on the main thread, so both outcomes are routed
                // through the activity's runOnUiThread instead of being set directly in the
                // callback. The activity must still be alive for this to matter.
                activity.runOnUiThread {
                    uploadImageResult.value = "success"
                }
            }

            override fun onCompleted() {
            }
            // Every error sets uploadImageResult to "fail", with or without a message.
            override fun onError(response: ErrorResponse?) {
                activity.runOnUiThread {
                    if(response != null && StringUtils.isNoEmpty(response.message)){
                        if(response.message != null){
                            uploadImageResult.value = "fail"
                        }
                        LogUtils.d("onError：${response.message}")
                    }else{
                        uploadImageResult.value = "fail"
                        LogUtils.d("onError error is Null")
                    }
                }
            }
        })
    }

    fun fetchDeviceList() {
        GetDeviceListApi.instance.getDeviceList(getApplication<Application>(), object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
            override fun onNext(data: BaseApiResultData<List<DeviceBean>>?) {
                // toMutableList always copies the reply into a new list, so deviceList holds its
                // own copy, not the object from the response.
                if(data?.data != null) deviceList.value = data.data!!.toMutableList()
                else LogUtils.d("BaseApiResultData is Null")
            }

            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                if(response != null && StringUtils.isNoEmpty(response.message)){
                    ToastUtil.showShortToast(response.message)
                    // A null list here means an error with a message. Observers must tell it apart
                    // from an empty list, which means the request succeeded with no devices.
                    if(response.message != null) deviceList.value = null
                    LogUtils.d("onError：${response.message}")
                }else{
                    LogUtils.d("onError error is Null")
                }
            }
        })
    }

}
