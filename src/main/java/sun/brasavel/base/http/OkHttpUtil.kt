package sun.brasavel.base.http

import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import sun.brasavel.base.http.base.BaseApiResultData
import sun.umeox.base.util.LogUtils

/**
 * Plain OkHttp calls outside Retrofit: the signed form upload of a file (the form fields come from
 * the server's file signature) and a synchronous GET that returns the body as text.
 */
class OkHttpUtil {

    /** Told the address of an uploaded file before the upload's onNext. */
    interface HttpHeadCallBack {
        fun uploadUrl(url: String)
    }

    private var httpHeadCallBack: HttpHeadCallBack? = null

    fun setHttpHeadCallBack(callBack: HttpHeadCallBack?) {
        httpHeadCallBack = callBack
    }

    /**
     * POSTs a multipart form to url: every entry of form as a field (in its order), then the file
     * at filePath as the part "file". On a 2xx answer the file's address (the Location header, or
     * url/key) goes to HttpHeadCallBack.uploadUrl and then, as data of a result with code 0, to
     * callBack.onNext; any other answer or a transport failure goes to callBack.onError. The
     * callbacks run on OkHttp's thread, and onCompleted follows either way.
     */
    fun <T> uploadFileAsync(
        url: String,
        form: Map<String, String>,
        filePath: String,
        callBack: IApiSubscriberCallBack<T>
    ) {
        val file = File(filePath)
        if (!file.exists()) {
            val error = ErrorResponse()
            error.code = -3
            error.message = "file not found: $filePath"
            callBack.onError(error)
            callBack.onCompleted()
            return
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in form) {
            builder.addFormDataPart(key, value)
        }
        val mediaType = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
        builder.addFormDataPart("file", file.name, file.asRequestBody(mediaType))
        val request = Request.Builder().url(url).post(builder.build()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.d("OkHttpUtil", "upload failed: $e")
                val error = ErrorResponse()
                error.code = -3
                error.message = e.message
                callBack.onError(error)
                callBack.onCompleted()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) {
                        val location = it.header("Location")
                        val fileUrl = if (!location.isNullOrEmpty()) {
                            location
                        } else {
                            url.trimEnd('/') + "/" + (form["key"] ?: file.name)
                        }
                        httpHeadCallBack?.uploadUrl(fileUrl)
                        val result = BaseApiResultData<String>()
                        result.code = 0
                        result.data = fileUrl
                        @Suppress("UNCHECKED_CAST")
                        callBack.onNext(result as T)
                    } else {
                        val error = ErrorResponse()
                        error.code = it.code
                        error.status = it.code
                        error.message = it.message.ifEmpty { "upload failed (${it.code})" }
                        error.data = it.body?.string()
                        callBack.onError(error)
                    }
                }
                callBack.onCompleted()
            }
        })
    }

    /**
     * GETs url and returns the body as text, or null when the call fails. Called on the main
     * thread, the call runs on a worker thread while this waits for it.
     */
    fun getAddressFromGoogle(url: String): String? {
        val task = Callable<String?> {
            try {
                client.newCall(Request.Builder().url(url).get().build()).execute().use {
                    if (it.isSuccessful) it.body?.string() else null
                }
            } catch (e: Exception) {
                LogUtils.d("OkHttpUtil", "getAddressFromGoogle failed: $e")
                null
            }
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return task.call()
        }
        val executor = Executors.newSingleThreadExecutor()
        return try {
            executor.submit(task).get(30, TimeUnit.SECONDS)
        } catch (e: Exception) {
            null
        } finally {
            executor.shutdown()
        }
    }

    companion object {
        /** Without the token interceptor: the upload goes to the storage host the signature names. */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }
    }
}
