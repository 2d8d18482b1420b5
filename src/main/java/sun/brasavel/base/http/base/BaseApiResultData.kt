/*
 * Generic response envelope that Gson fills from JSON: a numeric code, a message, the typed
 * payload, and separate error fields.
 */
package sun.brasavel.base.http.base

import com.google.gson.annotations.SerializedName

open class BaseApiResultData<T> {
    @SerializedName("code")
    var code = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("data")
    var data: T? = null

    @SerializedName("ERR_MSG")
    var ERR_MSG: String = ""

    @SerializedName("ERR_CODE")
    var ERR_CODE: Int = 0
}
