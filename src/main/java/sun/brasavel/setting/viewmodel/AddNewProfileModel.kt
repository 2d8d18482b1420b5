/*
 * Wraps profile and device network calls and turns each callback into a LiveData value that the
 * screen observes. Each public method builds or receives a request and hands it to an API
 * singleton with an anonymous callback. On success it posts the payload; on some errors it posts
 * null or "fail". Avatar upload runs in two steps: getFileSign posts a FileSignature, then
 * uploadImage uses one to build the upload address and form fields, starts the asynchronous
 * upload, and records the expected image address in headerUrl. Some LiveData fields are shared by
 * two methods, so observers see whichever request finished last.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import java.io.File
import sun.umeox.base.BaseViewModel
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

class AddNewProfileModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the signature from getFileSign: the payload on success, or null when the error
     * carries a non-empty message. uploadImage takes a FileSignature of this kind as its first
     * argument.
     */
    var fileSignResult = MutableLiveData<FileSignature?>()

    //用于保存用户最近一次设置的值
    var headerUrl = MutableLiveData<String?>()

    /**
     * Set only by brasavelModifyDeviceInfo, to the literal strings "success" or "fail", so
     * observers compare against those exact values.
     */
    var modifyResult = MutableLiveData<String?>()
    /**
     * Set only by modifyDeviceInfo: the returned babyProfileId on success, or null on any error.
     */
    var hubbleModifyResult = MutableLiveData<String?>()
    /**
     * Both addNewDeviceInfo and brasavelAddNewDeviceInfo write here, so an observer cannot tell which
     * request produced a value.
     */
    var addResult = MutableLiveData<NewDeviceInfo?>()
    /**
     * Carries the literal strings "success" or "fail" from uploadImage and realUploadImage; the
     * values are posted on the UI thread.
     */
    var uploadImageResult = MutableLiveData<String?>()
    /**
     * Set only by getDeviceInfo, with the same null-on-error rule as addResult.
     */
    var getInfoResult = MutableLiveData<GetDeviceInfo?>()
    /**
     * Both bindDeviceByCode and brasavelBindDeviceByCode write here.
     */
    var byCodeResult = MutableLiveData<GetBindByCode?>()

    /**
     * On success, posts the non-null payload to addResult; a response whose data is null is only
     * logged. On error, addResult becomes null only if the error has a non-empty message,
     * otherwise nothing is posted and observers are not notified.
     */
    fun addNewDeviceInfo(request: ModifyInfoRequest) {
        AddNewDeviceApi.instance.addDeviceInfo(getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>> {
            override fun onError(response: ErrorResponse?) {
                // The same two-branch error pattern recurs in most callbacks in this class: only a
                // message-bearing error reaches the LiveData, and a null or empty-message error is
                // just logged.
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        addResult.setValue(null)
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<NewDeviceInfo>?) {
                if (null != data?.data) {
                    addResult.setValue(data.data)
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Same flow as addNewDeviceInfo, but through brasavelAddDeviceInfo, with the result going to
     * the same addResult.
     */
    fun brasavelAddNewDeviceInfo(request: ModifyInfoRequest) {
        AddNewDeviceApi.instance.brasavelAddDeviceInfo(getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>> {
            override fun onError(response: ErrorResponse?) {
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        addResult.setValue(null)
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<NewDeviceInfo>?) {
                if (null != data?.data) {
                    addResult.setValue(data.data)
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Wraps code and holderId into a BindByCodeRequest and posts the bind result to byCodeResult.
     * It differs from bindDeviceByCode only in the API method it calls.
     */
    fun brasavelBindDeviceByCode(code: String, holderId: String) {
        val request = BindByCodeRequest()
        request.code = code
        request.holderId = holderId
        BindDeviceByCodeApi.instance.brasavelBindDeviceByCode(
            getApplication(),
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>> {
                override fun onError(response: ErrorResponse?) {
                    if (null != response && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            byCodeResult.setValue(null)
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<GetBindByCode>?) {
                    if (null != data?.data) {
                        byCodeResult.setValue(data.data)
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {
                }
            })
    }


    /**
     * The payload type is Any and is never read: any non-null data counts as "success".
     */
    fun brasavelModifyDeviceInfo(holderId: String, request: ModifyInfoRequest) {
        ModifyInfoApi.instance.brasavelModifyDeviceInfo(getApplication(), holderId, request, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onError(response: ErrorResponse?) {
                // "fail" is posted only for errors that carry a non-empty message, so a silent
                // error leaves modifyResult unchanged.
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        modifyResult.setValue("fail")
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (null != data?.data) {
                    modifyResult.setValue("success")
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Unlike the other methods, an error here shows its message as a short toast and always posts
     * null, whatever the error holds.
     */
    fun modifyDeviceInfo(holderId: String, request: ModifyInfoRequest) {
        ModifyInfoApi.instance.modifyDeviceInfo(getApplication(), holderId, request, object : IApiSubscriberCallBack<BaseApiResultData<BabyProfileId>> {
            override fun onError(response: ErrorResponse?) {
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    ToastUtil.showShortToast(response.message)
                    response.message
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
                // Sits outside the message check, so hubbleModifyResult is cleared on every error,
                // including a null response.
                hubbleModifyResult.setValue(null)
            }

            override fun onNext(data: BaseApiResultData<BabyProfileId>?) {
                if (null != data?.data) {
                    // The enclosing null check makes both non-null assertions hold.
                    hubbleModifyResult.setValue(data!!.data!!.babyProfileId)
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }


    /**
     * 获取上传文件所需的签名信息
     */
    fun getFileSign() {
        // The request is built fresh on every call and sent with fileType fixed to 1.
        val request = FileSignatureRequest()
        request.fileType = 1

        GetFileSignApi.instance.getFileSign(getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<FileSignature>> {
            override fun onError(response: ErrorResponse?) {
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        fileSignResult.setValue(null)
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<FileSignature>?) {
                if (null != data?.data) {
                    fileSignResult.setValue(data.data)
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }


    /**
     * 上传头像图片，结果通过 uploadImageResult 通知
     */
    fun uploadImage(data: FileSignature, file: File?, activity: AppCompatActivity) {
        // A null file skips the network entirely and at once reports failure through headerUrl and
        // uploadImageResult.
        if (file != null) {
            val request = UploadImageRequest()
            //拼接上传地址，非默认端口时带上端口号
            val url = if (data.secure)
                if (!(data.port == 80 || data.port == 443))
                    "https://" + data.endPoint + ":" + data.port + data.uri
                else
                    "https://" + data.endPoint + data.uri
            else if (!(data.port == 80 || data.port == 443))
                "http://" + data.endPoint + ":" + data.port + data.uri
            else
                "http://" + data.endPoint + data.uri

            request.url = url
            request.filePath = file.path
            // The object key is the signature's folder joined to the file's own name, e.g. folder
            // "avatars" and file "a.jpg" give "avatars/a.jpg" with the "/" separator.
            request.key = data.folder + File.separator + file.name

            request.acl = data.acl
            request.credential = data.credential
            request.algorithm = data.algorithm
            request.date = data.date
            request.policy = data.policy
            request.signature = data.signature
            request.status = "200"
            // The upload is asynchronous, so this returns before the upload finishes and the next
            // line runs right away.
            realUploadImage(request, activity)
            // headerUrl is set to upload address + "/" + key as soon as the upload starts, and is
            // not reset if realUploadImage later reports "fail". Observers should check
            // uploadImageResult before trusting it.
            this@AddNewProfileModel.headerUrl.setValue("$url/${request.key}")
            LogUtils.d("头像图片 key："+request.key+" , imgUrl: ${headerUrl.value}")
        } else {
            // Clearing headerUrl here keeps it from holding an address set by an earlier call.
            headerUrl.setValue(null)
            uploadImageResult.setValue("fail")
        }
    }


    /**
     * Sends the file at request.filePath to request.url with request.map as the extra data,
     * through a new OkHttpUtil instance on each call.
     */
    private fun realUploadImage(request: UploadImageRequest, activity: AppCompatActivity) {
        OkHttpUtil().uploadFileAsync(request.url, request.map, request.filePath, object : IApiSubscriberCallBack<BaseApiResultData<String?>?> {
            override fun onNext(data: BaseApiResultData<String?>?) {
                // The callback may arrive off the main thread, and LiveData.setValue must run on
                // the main thread, so every post goes through runOnUiThread on the given activity.
                activity.runOnUiThread {
                    uploadImageResult.setValue("success")
                }
            }

            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                // The failure is posted for every error, with or without a message.
                activity.runOnUiThread {
                    if (null != response && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            uploadImageResult.setValue("fail")
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        uploadImageResult.setValue("fail")
                        LogUtils.d("onError error is Null")
                    }
                }
            }
        })
    }

    /**
     * holderId is sent twice: as a direct argument to getDeviceInfo and as memberId inside the
     * request body.
     */
    fun getDeviceInfo(holderId: String) {
        val request = GetInfoRequest()
        request.memberId = holderId
        GetDeviceInfoApi.instance.getDeviceInfo(getApplication(), holderId, request, object : IApiSubscriberCallBack<BaseApiResultData<GetDeviceInfo>> {
            override fun onError(response: ErrorResponse?) {
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        getInfoResult.setValue(null)
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<GetDeviceInfo>?) {
                if (null != data?.data) {
                    getInfoResult.setValue(data.data)
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Same flow as brasavelBindDeviceByCode, through bindDeviceByCode; both share byCodeResult, so
     * a later response of either kind overwrites the earlier one.
     */
    fun bindDeviceByCode(code: String, holderId: String) {
        val request = BindByCodeRequest()
        request.code = code
        request.holderId = holderId
        BindDeviceByCodeApi.instance.bindDeviceByCode(getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<GetBindByCode>> {
            override fun onError(response: ErrorResponse?) {
                if (null != response && StringUtils.isNoEmpty(response.message)) {
                    if (response.message != null) {
                        byCodeResult.setValue(null)
                    }
                    LogUtils.d("onError：" + response.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<GetBindByCode>?) {
                if (null != data?.data) {
                    byCodeResult.setValue(data.data)
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
            }
        })
    }


}
