/*
 * Runs the network work for editing one family member and reports each outcome through LiveData
 * fields that the UI observes. The two modify calls fill a ModifyFamilyRequest and post "success"
 * or null to modifyFamilyResult. getFileSign loads a FileSignature into fileSignResult, and the
 * caller passes it, with a picked file, to uploadImage. uploadImage builds the target URL and the
 * form fields, publishes headerUrl, and hands off to realUploadImage, which reports through
 * uploadImageResult on the UI thread. The class also registers itself as OkHttpUtil's header
 * callback, so uploadUrl can feed modifyAvatar.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import java.io.File
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.OkHttpUtil
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.FileSignature
import sun.umeox.base.setting.net.GetFileSignApi
import sun.brasavel.base.setting.net.ModifyFamilyApi
import sun.brasavel.base.setting.request.FileSignatureRequest
import sun.brasavel.base.setting.request.ModifyFamilyRequest
import sun.brasavel.base.setting.request.UploadImageRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

/**
 * Implements HttpHeadCallBack so that realUploadImage can register this instance with OkHttpUtil
 * and receive its uploadUrl calls.
 */
class FamilyTypeViewModel(application: Application) : BaseViewModel(application),
    OkHttpUtil.HttpHeadCallBack {
    /**
     * Every request path sets the same marker string from onCompleted, so this field signals that
     * a request ended and never carries success or failure.
     */
    val requestCompleted = MutableLiveData<String>()
    /**
     * Holds "success" after a reply with non-null data, or null after an error that has a
     * non-empty message. Any other outcome leaves the previous value in place.
     */
    var modifyFamilyResult = MutableLiveData<String>()
    var modifyAvatar = MutableLiveData<String>()
    /**
     * Gets the signature needed by uploadImage, or null after an error with a non-empty message.
     */
    var fileSignResult = MutableLiveData<FileSignature>()
    /**
     * Public URL of the avatar, built from the upload target and key, or null when uploadImage
     * gets no file.
     */
    var headerUrl = MutableLiveData<String>()
    var uploadImageResult = MutableLiveData<String>()

    /**
     * deviceId is sent twice: inside the request body and as a separate argument to the API call.
     */
    fun modifyFamily(
            deviceId: String,
            memberId: String,
            name: String,
            avatar: String,
            phone: String
    ) {
        val request = ModifyFamilyRequest()
        request.deviceId = deviceId
        request.memberId = memberId
        request.name = name
        request.avatar = avatar
        request.phone = phone
        val api: ModifyFamilyApi = ModifyFamilyApi.instance
        api.modifyFamily(getApplication<Application>(), deviceId, request, object :
                IApiSubscriberCallBack<BaseApiResultData<Any?>> {
            override fun onError(error: ErrorResponse?) {
                // An error with a null or empty message is only logged, and the method returns
                // before touching modifyFamilyResult. Observers therefore see a failure only when
                // the server supplies a message.
                if (error == null || !StringUtils.isNoEmpty(error.message)) {
                    LogUtils.d("onError error is Null")
                    return
                }
                if (error.message != null) modifyFamilyResult.value =
                    null
                LogUtils.d("onError：$error")
            }

            override fun onNext(stringBaseApiResultData: BaseApiResultData<Any?>?) {
                // A reply whose data is null counts as neither success nor failure. It is only
                // logged, so the field keeps any earlier "success".
                if (stringBaseApiResultData?.data != null) modifyFamilyResult.value =
                    "success" else LogUtils.d(
                    "BaseApiResultData is Null"
                )
            }

            override fun onCompleted() {
                requestCompleted.value = "requestCompleted"
            }
        })
    }

    /**
     * Same flow as modifyFamily, but the member is named by id, which is passed to
     * modifyFamilyContact instead of being set as request.memberId. It shares modifyFamilyResult
     * and requestCompleted with modifyFamily.
     */
    fun modifyFamilyContact(
            deviceId: String, id: String, name: String, avatar: String,
            phone: String
    ) {
        val request = ModifyFamilyRequest()
        request.deviceId = deviceId
        request.name = name
        request.avatar = avatar
        request.phone = phone
        val api: ModifyFamilyApi = ModifyFamilyApi.instance
        api.modifyFamilyContact(
            getApplication<Application>(),
            deviceId,
            id,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onError(error: ErrorResponse?) {
                    if (error == null || !StringUtils.isNoEmpty(error.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    if (error.message != null) modifyFamilyResult.value =
                        null
                    LogUtils.d("onError：$error")
                }

                override fun onNext(stringBaseApiResultData: BaseApiResultData<Any?>?) {
                    if (stringBaseApiResultData?.data != null) modifyFamilyResult.value =
                        "success" else LogUtils.d(
                        "BaseApiResultData is Null"
                    )
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    /**
     * Requests an upload signature with fileType 1. The FileSignature delivered to fileSignResult
     * is the data argument uploadImage expects.
     */
    fun getFileSign() {
        val getFileSignatureRequest = FileSignatureRequest()
        getFileSignatureRequest.fileType = 1
        val api: GetFileSignApi = GetFileSignApi.instance
        api.getFileSign(
            getApplication<Application>(),
            getFileSignatureRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<FileSignature>> {
                override fun onError(error: ErrorResponse?) {
                    if (error == null || !StringUtils.isNoEmpty(error.message)) {
                        LogUtils.d("onError error is Null")
                        return
                    }
                    // As in the modify calls, only a non-empty message resets fileSignResult to
                    // null; a message-less error leaves it unchanged.
                    if (error.message != null) fileSignResult.value =
                        null
                    LogUtils.d("onError：$error")
                }

                override fun onNext(FileSignatureBaseApiResultData: BaseApiResultData<FileSignature>?) {
                    if (FileSignatureBaseApiResultData?.data != null) {
                        fileSignResult.value = FileSignatureBaseApiResultData.data
                        LogUtils.d(
                            "FileSignature",
                            "FileSignature" + FileSignatureBaseApiResultData.data
                        )
                    } else {
                        LogUtils.d(
                            "BaseApiResultData is Null"
                        )
                    }
                }

                override fun onCompleted() {
                    requestCompleted.value = "requestCompleted"
                }
            })
    }

    fun uploadImage(data: FileSignature, file: File?, activity: AppCompatActivity) {
        // Without a file there is no network call: failure is reported at once through headerUrl
        // null and uploadImageResult "fail".
        if (file != null) {
            val api = UploadImageRequest()
            val imgUrl = if (data.secure) {
                if (data.port == 80 || data.port == 443) {
                    "https://" + data.endPoint + data.uri
                } else {
                    "https://" + data.endPoint + ":" + data.port + data.uri
                }
            } else {
                if (data.port == 80 || data.port == 443) {
                    "http://" + data.endPoint + data.uri
                } else {
                    "http://" + data.endPoint + ":" + data.port + data.uri
                }
            }
            api.url = imgUrl
            api.filePath = file.path
            // The object key is the folder, the platform separator, then the file name; folder
            // "avatar" and file "a.jpg" give "avatar/a.jpg" on Android.
            api.key = data.folder + File.separator + file.name
            api.acl = data.acl
            api.credential = data.credential
            api.algorithm = data.algorithm
            api.date = data.date
            api.policy = data.policy
            api.signature = data.signature
            api.status = "200"
            realUploadImage(api, activity)
            // Set right after the asynchronous upload is started. Observers get the expected
            // location before uploadImageResult says whether the file actually arrived.
            headerUrl.value = "$imgUrl/${api.key}"
            LogUtils.d("头像图片 key：" + api.key + " , imgUrl: " + headerUrl)
        } else {
            headerUrl.value = null
            uploadImageResult.value = "fail"
        }
    }

    private fun realUploadImage(request: UploadImageRequest, activity: AppCompatActivity) {
        // A fresh OkHttpUtil is made for each upload. Registering this view model before
        // uploadFileAsync lets uploadUrl fire for this upload.
        val okHttpUtil = OkHttpUtil()
        okHttpUtil.setHttpHeadCallBack(this)
        okHttpUtil.uploadFileAsync(
            request.url,
            request.map,
            request.filePath,
            object : IApiSubscriberCallBack<BaseApiResultData<String?>> {
                override fun onNext(data: BaseApiResultData<String?>?) {
                    // LiveData.setValue must run on the main thread, so each callback goes through
                    // activity.runOnUiThread. onNext reports success whatever the reply contains.
                    activity.runOnUiThread { uploadImageResult.value = "success" }
                }

                override fun onCompleted() {
                    activity.runOnUiThread { requestCompleted.value = "requestCompleted" }
                }

                override fun onError(error: ErrorResponse?) {
                    activity.runOnUiThread(Runnable {
                        if (error != null && StringUtils.isNoEmpty(error.message)) {
                            // Every error reports "fail", with or without a message.
                            if (error.message != null) uploadImageResult.setValue("fail")
                            LogUtils.d("onError：$error")
                        } else {
                            uploadImageResult.setValue("fail")
                            LogUtils.d("onError error is Null")
                        }
                    })
                }
            })
    }

    override fun uploadUrl(url: String) {
        // setValue throws when called off the main thread, so the URL is posted to a Handler bound
        // to the main looper.
        val handler = Handler(Looper.getMainLooper())
        // Only off the main thread is the value posted to the main looper
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(Runnable {
                modifyAvatar.value = url
            })
        }
    }
}
