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

    override fun toString(): String {
        return GsonUtil.toJson(this)
    }
}
