package sun.brasavel.base.http.base

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import sun.brasavel.base.util.GsonUtil

abstract class BaseRequest {
    fun getRequestBody(): RequestBody {
        // The body is this object's Gson JSON, so subclasses must keep toString unchanged for
        // requests to serialize.
        return toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /** Property form of getRequestBody(), as Kotlin callers write it. */
    @get:JvmName("requestBodyValue")
    val requestBody: RequestBody
        get() = getRequestBody()

    /** Query parameters of a GET; requests that are sent as query maps override this. */
    open fun getMap(): Map<String, String> {
        return emptyMap()
    }

    /** Property form of getMap(), as Kotlin callers write it. */
    @get:JvmName("mapValue")
    val map: Map<String, String>
        get() = getMap()

    override fun toString(): String {
        return GsonUtil.toJson(this)
    }
}
