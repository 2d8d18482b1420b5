/*
 * Manages the user's account profile: it loads and updates user info, gets an upload signature,
 * and uploads an avatar image, publishing each outcome through its LiveData fields. The signature
 * that getFileSign publishes in fileSignResult is what uploadImage takes to build the upload
 * address and form fields. uploadImage hands the request to realUploadImage, which uploads
 * asynchronously and reports "success" or "fail" in uploadImageResult. headerUrl is set as soon as
 * the upload starts, not when it finishes.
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
import sun.brasavel.base.setting.entity.FileSignature
import sun.umeox.base.setting.net.GetFileSignApi
import sun.brasavel.base.setting.request.FileSignatureRequest
import sun.brasavel.base.setting.request.UploadImageRequest
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.UpdateUserInfoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class DataPlansViewModel(application: Application) : BaseViewModel(application){

    /**
     * Set to null by getUserInfo on any error, so observers must handle a null value.
     */
    val userAccountInfoResult = MutableLiveData<UserInfo>()//获取用户
    /**
     * Set by modifyUserInfo, and null on any error, as with userAccountInfoResult.
     */
    val modifyAccountInfoResult = MutableLiveData<UserInfo>()//修改用户信息

    /**
     * Set to null only when the error carries a non-empty message. Other errors, and replies with
     * no data, leave the previous value in place, so observers get no update.
     */
    var fileSignResult: MutableLiveData<FileSignature> = MutableLiveData<FileSignature>()
    //图片上传完成状态
    var uploadImageResult: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Holds the address the image is expected at while the upload is still running. A failed
     * upload does not clear it.
     */
    var headerUrl: MutableLiveData<String?> = MutableLiveData<String?>()

    /**
     * The upload callbacks go through activity.runOnUiThread because the LiveData value setter
     * must run on the main thread.
     */
    private fun realUploadImage(request: UploadImageRequest, activity: AppCompatActivity) {
        OkHttpUtil().uploadFileAsync(request.url, request.map, request.filePath, object : IApiSubscriberCallBack<BaseApiResultData<String?>> {
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                activity.runOnUiThread {
                    // "fail" is published for every error, with or without a message.
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        response.message?.let {
                            uploadImageResult.value = "fail"
                        }
                        LogUtils.d("onError：$response")
                    } else {
                        uploadImageResult.value = "fail"
                        LogUtils.d("onError error is Null")
                    }
                }
            }

            // Reports "success" for any reply, even one whose data is null.
            override fun onNext(data: BaseApiResultData<String?>?) {
                activity.runOnUiThread {
                    uploadImageResult.value = "success"
                }
            }
        })
    }

    fun getFileSign() {
        val request = FileSignatureRequest()
        request.fileType = 1
        GetFileSignApi.instance.getFileSign(getApplication(), request, object : IApiSubscriberCallBack<BaseApiResultData<FileSignature>> {
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    response.message?.let {
                        fileSignResult.value = null
                    }
                    LogUtils.d("onError：$response")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<FileSignature>?) {
                // A reply without data is only logged, and fileSignResult keeps its old value.
                if (t?.data != null) {
                    fileSignResult.value = t.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    fun modifyUserInfo(headUrl: String?, nickName: String?) {
        val request = UpdateUserInfoRequest()
        // A null argument is sent as an empty string, not left out.
        request.avatar = headUrl ?: ""
        request.nickname = nickName ?: ""


        LoginApi.instance.updateUserInfo(getApplication(),request, object : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                // Null is published before the message is checked, so every failure reaches
                // observers. A toast appears only when a message exists.
                modifyAccountInfoResult.value = null
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    ToastUtil.showShortToast(response.message)
                    response.message
                    LogUtils.d("onError：$response")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<UserInfo>?) {
                if (t?.data != null) {
                    modifyAccountInfoResult.value = t.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }

    fun uploadImage(t: FileSignature, file: File?, activity: AppCompatActivity) {
        if (file != null) {
            val request = UploadImageRequest()
            request.url = if (t.secure) {
                if (t.port != 80 && t.port != 443) {
                    "https://" + t.endPoint + ":" + t.port + t.uri
                } else {
                    "https://" + t.endPoint + t.uri
                }
            } else {
                if (t.port != 80 && t.port != 443) {
                    "http://" + t.endPoint + ":" + t.port + t.uri
                } else {
                    "http://" + t.endPoint + t.uri
                }
            }
            request.filePath = file.path
            // Takes the path from its first "avatar" onward, so the path must contain that text.
            // For example, "/cache/avatar/1.jpg" gives the key "avatar/1.jpg".
            request.key = file.path.substring(file.path.indexOf("avatar"))
            request.acl = t.acl
            request.credential = t.credential
            request.algorithm = t.algorithm
            request.date = t.date
            request.policy = t.policy
            request.signature = t.signature
            request.status = "200"

            // Returns at once, so headerUrl below is set before the upload result is known.
            realUploadImage(request,activity)
            // upload url, then "/" and the key
            headerUrl.value = "${request.url}/${request.key}"
            LogUtils.d("头像图片 key：${request.key} , imgUrl: ${headerUrl.value}")
        } else {
            // Without a file, "fail" is published at once on the caller's thread instead of
            // through runOnUiThread.
            headerUrl.value = null
            uploadImageResult.value = "fail"
        }
    }

    fun getUserInfo() {
        LoginApi.instance.getUserInfo(getApplication(),object : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
            override fun onCompleted() {
            }

            override fun onError(response: ErrorResponse?) {
                // Failure is published as null before the message check, the same as in
                // modifyUserInfo.
                userAccountInfoResult.value = null
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    ToastUtil.showShortToast(response.message)
                    response.message
                    LogUtils.d("onError：$response")
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<UserInfo>?) {
                // A reply without data is only logged, and userAccountInfoResult keeps its
                // previous value.
                if (t?.data != null) {
                    userAccountInfoResult.value = t.data
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

        })
    }
}
