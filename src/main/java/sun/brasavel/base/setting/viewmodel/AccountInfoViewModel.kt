/*
 * Sends account and family-member edits, fetches family lists and upload signatures, and uploads
 * an avatar image, publishing each outcome through MutableLiveData fields that the UI observes.
 * Each public method fills a request object, hands it to an API singleton with an anonymous
 * callback, and that callback writes a result string, list or object (or null) into its own field;
 * every onCompleted is empty. uploadImage takes a FileSignature, such as the one getFileSign
 * publishes, builds the target URL and form fields from it, and passes them to a fresh OkHttpUtil.
 * The class registers itself as that utility's head callback, so uploadUrl can receive a URL
 * during the upload and forward it to modifyAvatar on the main thread.
 */
package sun.brasavel.base.setting.viewmodel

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
import sun.brasavel.base.setting.entity.GetFamily
import sun.umeox.base.setting.net.GetFamilyApi
import sun.umeox.base.setting.net.GetFileSignApi
import sun.brasavel.base.setting.net.ModifyFamilyApi
import sun.brasavel.base.setting.request.FileSignatureRequest
import sun.brasavel.base.setting.request.GetFollowerRequest
import sun.brasavel.base.setting.request.ModifyFamilyRequest
import sun.brasavel.base.setting.request.UploadImageRequest
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.UpdateUserInfoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

/**
 * Implements OkHttpUtil.HttpHeadCallBack so realUploadImage can pass this instance to
 * setHttpHeadCallBack and have uploadUrl invoked.
 */
class AccountInfoViewModel(application: Application) : BaseViewModel(application), OkHttpUtil.HttpHeadCallBack {


    /**
     * Holds the family list on success; set to null after an error that carries a message, so
     * observers must treat null as a failure.
     */
    var getFamilyResult: MutableLiveData<List<GetFamily>> = MutableLiveData()
    /**
     * Written only by uploadUrl, through a Handler posting to the main looper.
     */
    var modifyAvatar: MutableLiveData<String> = MutableLiveData()
    var modifyFamilyResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries the literal "success" or "fail" from amigoModifyUserInfo; an error without a message
     * leaves it unchanged.
     */
    var amigoModifyUserInfoResult: MutableLiveData<String> = MutableLiveData()
    val modifyAccountInfoResult: MutableLiveData<UserInfo> = MutableLiveData()
    var fileSignResult: MutableLiveData<FileSignature> = MutableLiveData()
    /**
     * Set to the expected image address as soon as the upload starts, so it can hold a URL even
     * when uploadImageResult later reports "fail".
     */
    var headerUrl: MutableLiveData<String> = MutableLiveData()
    var uploadImageResult: MutableLiveData<String> = MutableLiveData()


    /**
     * Sends avatar, nickname and contactPhone in a ModifyFamilyRequest through
     * ModifyFamilyApi.modifyUserInfo; unlike modifyFamily, it sets no device or member ids.
     */
    fun amigoModifyUserInfo(
        avatar: String, nickname: String,
        contactPhone: String
    ) {

        val request = ModifyFamilyRequest()
        request.avatar = avatar
        request.nickname = nickname
        request.contactPhone = contactPhone

        ModifyFamilyApi.instance.modifyUserInfo(getApplication(),
            request, object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onNext(data: BaseApiResultData<Any?>?) {
                    // A response whose data is null is only logged, so no observer of
                    // amigoModifyUserInfoResult is notified in that case.
                    if (data?.data != null) {
                        amigoModifyUserInfoResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // "fail" is posted only when the message is non-empty; an ErrorResponse
                        // that is null or has an empty message is only logged.
                        response.message?.let { amigoModifyUserInfoResult.value = "fail" }
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    fun getFamilyList(deviceId: String) {
        val request = GetFollowerRequest()
        request.deviceId = deviceId
        // Asks for the list with the admin flag set, and deviceId goes both in the request body
        // and as a separate argument to getFamily.
        request.includeAdminFlag = true

        GetFamilyApi.instance.getFamily(
            getApplication(),
            deviceId,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetFamily>>> {
                override fun onNext(data: BaseApiResultData<List<GetFamily>>?) {
                    if (data?.data != null) {
                        getFamilyResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：${response.message}")
                        // Null is posted after the toast, and only on this branch; an error with
                        // no message leaves the previous list in place.
                        getFamilyResult.value = null
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    /**
     * Sends one member's name, avatar and phone for the given device and member ids, reporting
     * "success" through modifyFamilyResult.
     */
    fun modifyFamily(deviceId: String, memberId: String, name: String, avatar: String, phone: String) {
        val request = ModifyFamilyRequest()
        request.deviceId = deviceId
        request.memberId = memberId
        request.name = name
        request.avatar = avatar
        request.phone = phone

        ModifyFamilyApi.instance.modifyFamily(
            getApplication(), deviceId,
            request, object : IApiSubscriberCallBack<BaseApiResultData<Any?>> {
                override fun onNext(data: BaseApiResultData<Any?>?) {
                    if (data?.data != null) {
                        modifyFamilyResult.value = "success";
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // Failure is signalled with null rather than "fail", unlike
                        // amigoModifyUserInfoResult.
                        response.message?.let { modifyFamilyResult.value = null }
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }


    /**
     * Null arguments are sent as empty strings, so the request never carries a null avatar or
     * nickname.
     */
    fun modifyUserInfo(avatar: String?, nickname: String?) {
        val updateUserInfoRequest =
            UpdateUserInfoRequest()
        if (avatar == null) {
            updateUserInfoRequest.avatar = ""
        } else {
            updateUserInfoRequest.avatar = avatar
        }
        if (nickname == null) {
            updateUserInfoRequest.nickname = ""
        } else {
            updateUserInfoRequest.nickname = nickname
        }

        LoginApi.instance.updateUserInfo(
            getApplication(), updateUserInfoRequest, object : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
                override fun onNext(data: BaseApiResultData<UserInfo>?) {
                    if (data?.data != null) {
                        modifyAccountInfoResult.value = data.data
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    // Cleared before inspecting the response, so every error notifies observers,
                    // whether or not a message is present.
                    modifyAccountInfoResult.value = null
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        response.message
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

            }
        )
    }


    // 上传图片
    fun uploadImage(data: FileSignature, file: File?, activity: AppCompatActivity) {

        // Without a file no request is made: headerUrl is cleared and "fail" is posted straight
        // away.
        if (file == null) {
            headerUrl.value = null
            uploadImageResult.value = "fail"
            return
        }
        val request = UploadImageRequest()

        var imgUrl: String
        imgUrl = if (data.secure) {
            if (data != null && 80 != data.port
                && 443 != data.port
            ) {
                "https://" + data.endPoint + ":" + data.port + data.uri
            } else {
                "https://" + data.endPoint + data.uri
            }
        } else {
            if (data != null && 80 != data.port
                && 443 != data.port
            ) {
                "http://" + data.endPoint + ":" + data.port + data.uri
            } else {
                "http://" + data.endPoint + data.uri
            }
        }

        request.url = imgUrl
        request.filePath = file.path
        // The object key joins the signature's folder and the file name, for example folder
        // "avatars" and file "a.jpg" give "avatars/a.jpg" with Android's "/" separator.
        val key = data.folder + File.separator + file.name
        request.key = key

        // These fields are copied unchanged from the FileSignature, so the upload is only as valid
        // as the signature passed in.
        request.acl = data.acl
        request.credential = data.credential
        request.algorithm = data.algorithm
        request.date = data.date
        request.policy = data.policy
        request.signature = data.signature
        request.status = "200"

        // The upload runs asynchronously, so headerUrl on the next line is set before any result
        // arrives.
        realUploadImage(request, activity)
        headerUrl.value = "$imgUrl/${request.key}"
        LogUtils.d("头像图片 key：" + request.key + " , imgUrl: " + headerUrl.value)
    }

    // 上传图片
    private fun realUploadImage(request: UploadImageRequest, activity: AppCompatActivity) {
        // A new OkHttpUtil is made for each upload, and this view model is registered on it before
        // uploadFileAsync is called, so uploadUrl can fire during that upload.
        val okHttpUtil = OkHttpUtil()
        okHttpUtil.setHttpHeadCallBack(this)
        okHttpUtil.uploadFileAsync(
            request.url,
            request.map,
            request.filePath,
            object : IApiSubscriberCallBack<BaseApiResultData<String>> {
                override fun onNext(data: BaseApiResultData<String>?) {
                    // The callback may run off the main thread, and LiveData.setValue must run on
                    // the main thread, so the write is posted through the activity.
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            uploadImageResult.value = "success"
                        }
                    })
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            // Both branches end in "fail"; they differ only in what is logged.
                            if (response != null && StringUtils.isNoEmpty(response.message)) {
                                response?.message?.let {
                                    uploadImageResult.value = "fail"
                                }
                                LogUtils.d("onError：${response.message}")
                            } else {
                                uploadImageResult.value = "fail"
                                LogUtils.d("onError error is Null")
                            }
                        }
                    })
                }
            })

    }

    // 获取文件签名
    fun getFileSign() {
        val request = FileSignatureRequest()
        // The request is sent with fileType set to 1 and no other fields.
        request.fileType = 1
        GetFileSignApi.instance.getFileSign(
            getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<FileSignature>> {
                override fun onNext(data: BaseApiResultData<FileSignature>?) {
                    if (data?.data != null) {
                        // The signature is published whole, ready to be passed to uploadImage.
                        fileSignResult.value = data!!.data
                        LogUtils.d("FileSignature", "FileSignature" + data.data)
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // An error with a message clears fileSignResult to null; an error without
                        // one is only logged and leaves the old signature observable.
                        response.message?.let { fileSignResult.value = null }
                        LogUtils.d("onError：${response.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })
    }

    /**
     * Builds a Handler on the main looper and, when called from another thread, posts the url into
     * modifyAvatar there; a call already on the main thread leaves modifyAvatar as it was.
     */
    override fun uploadUrl(url: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        if (Looper.myLooper() == Looper.getMainLooper()) {

        } else {
            mainHandler.post(object : Runnable {
                override fun run() {
                    modifyAvatar.value = url
                }
            })
        }
    }
}
