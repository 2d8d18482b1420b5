/*
 * Drives adding a contact with an avatar. getFileSign fetches upload signing data into
 * fileSignResult, and uploadImage turns that FileSignature and a chosen file into an upload
 * request and starts it. addContact then sends the name, phone and avatar string to the server.
 * The upload callbacks hop to the activity's UI thread before writing LiveData, while the other
 * calls write directly inside their callbacks. The ViewModel also registers itself as the
 * OkHttpUtil head callback, and URLs reported through uploadUrl are forwarded into
 * addContactAvatarUrl.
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
import sun.brasavel.base.setting.net.AddFollowerByAccountApi
import sun.umeox.base.setting.net.GetFileSignApi
import sun.brasavel.base.setting.request.AddContactRequest
import sun.brasavel.base.setting.request.FileSignatureRequest
import sun.brasavel.base.setting.request.UploadImageRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class ContactViewModel(application: Application) : BaseViewModel(application),
    OkHttpUtil.HttpHeadCallBack {


    var addContactResult = MutableLiveData<String>()

    var addContactAvatarUrl = MutableLiveData<String>()

    var fileSignResult = MutableLiveData<FileSignature>()

    // 头像地址
    var headerUrl = MutableLiveData<String>()

    /**
     * Holds "success" or "fail" for the upload. A missing file in uploadImage also posts "fail",
     * with no network call.
     */
    var uploadImageResult = MutableLiveData<String>()

    private fun realUploadImage(
        uploadImageRequest: UploadImageRequest,
        activity: AppCompatActivity
    ) {
        // A fresh OkHttpUtil is made for each upload, and this ViewModel is registered as its head
        // callback before the upload starts.
        val okHttpUtil = OkHttpUtil()
        okHttpUtil.setHttpHeadCallBack(this)
        okHttpUtil.uploadFileAsync(uploadImageRequest.url,
            uploadImageRequest.map, uploadImageRequest.filePath,
            object : IApiSubscriberCallBack<BaseApiResultData<String>> {

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    // LiveData.value may only be set on the main thread, so each write from this
                    // async callback is posted through runOnUiThread.
                    activity.runOnUiThread { run {
                        if (response != null && StringUtils.isNoEmpty(response.message)) {
                            // "fail" is posted for every error, with or without a message.
                            if (response.message != null) {
                                uploadImageResult.value = "fail"

                            }
                            LogUtils.d("onError：$response")
                        } else {
                            uploadImageResult.value = "fail"
                            LogUtils.d("onError error is Null")
                        }
                    }}
                }

                override fun onNext(data: BaseApiResultData<String>?) {
                    // Any reply reaching onNext counts as success; its data is not inspected.
                    activity.runOnUiThread { run { uploadImageResult.value = "success" } }
                }
            })
    }

    fun addContact(deviceId: String, name: String, phone: String, avatar: String){
        val addContactRequest = AddContactRequest()
        addContactRequest.name = name
        addContactRequest.phone = phone
        addContactRequest.avatar = avatar
        AddFollowerByAccountApi.instance.addContact(getApplication(), deviceId,
            addContactRequest, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(data: BaseApiResultData<Any>?) {
                    if (data?.data != null) {
                        addContactResult.value = "success"
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }
                override fun onCompleted() {

                }
                // Errors only toast and log. addContactResult is not written, so its observers
                // hear only about success.
                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        ToastUtil.showShortToast(response.message)
                        LogUtils.d("onError：$response")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

            })

    }




    fun getFileSign(){
        val request = FileSignatureRequest()
        request.fileType = 1
        GetFileSignApi.instance.getFileSign(getApplication(), request,
            object : IApiSubscriberCallBack<BaseApiResultData<FileSignature>>{

                override fun onNext(data: BaseApiResultData<FileSignature>?) {
                    if (data?.data != null) {
                        fileSignResult.value = data.data
                        LogUtils.d("FileSignature", "FileSignature" + data.data)
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // fileSignResult is cleared to null only when the error has a message. An
                        // error without one leaves the previous signature in place.
                        if (response.message != null) {
                            fileSignResult.value = null
                        }
                        LogUtils.d("onError：$response")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

            })

    }


    /**
     * 文件上传
     * url 是从getFileSign重拉出来的。然后拼接
     */

    fun uploadImage(
        fileInfo: FileSignature,
        file: File?,activity:AppCompatActivity) {
        if (file != null) {
            val request = UploadImageRequest()
            val url: String =


            if (fileInfo.secure) {
                if (fileInfo.port != 80
                    && fileInfo.port != 443
                ) {
                    ("https://" + fileInfo.endPoint + ":" + fileInfo.port
                            + fileInfo.uri)
                } else {
                    ("https://" + fileInfo.endPoint
                            + fileInfo.uri)
                }
            } else {
                if (fileInfo.port != 80
                    && fileInfo.port != 443
                ) {
                    ("http://" + fileInfo.endPoint + ":" + fileInfo.port
                            + fileInfo.uri)
                } else {
                    ("http://" + fileInfo.endPoint
                            + fileInfo.uri)
                }
            }


            request.url = url
            request.filePath = file.path
            // The object key joins the signed folder with the file's own name. For example, folder
            // avatars and photo.jpg give avatars/photo.jpg on Android, where File.separator is a
            // slash.
            request.key = fileInfo.folder + File.separator + file.name
            request.acl = fileInfo.acl
            request.credential = fileInfo.credential
            request.algorithm = fileInfo.algorithm
            request.date = fileInfo.date
            request.policy = fileInfo.policy
            request.signature = fileInfo.signature
            request.status = "200"

            realUploadImage(request,activity)

            headerUrl.value = "$url/${request.key}"

            LogUtils.d("头像图片 key：" + request.key + " , imgUrl: " + headerUrl.value)
        }else {
            // With no file, no request is built: headerUrl is cleared and "fail" is posted at
            // once.
            headerUrl.value = null
            uploadImageResult.value = "fail"
        }

    }


    /**
     * Forwards the reported URL into addContactAvatarUrl through a main-looper Handler, because
     * LiveData.value must be set on the main thread. The post happens only when this is called
     * from another thread.
     */
    override fun uploadUrl(url: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post() { addContactAvatarUrl.value = url }
        }
    }

}
