/*
 * Groups fixed request-header values as compile-time constants: client identifiers, locale,
 * content type, signing method and time zone, each tagged with a Gson name that matches the
 * constant's own name.
 */
package sun.brasavel.base.config

import com.google.gson.annotations.SerializedName

/**
 * 公共请求头参数
 */
object HeaderConstants {

    /**
     * Each const val is inlined where it is used, so callers must be recompiled after a value
     * changes.
     */
    @SerializedName("ACCESS_TOKEN")
    const val ACCESS_TOKEN = ""
    @SerializedName("AUTHORIZATION")
    const val AUTHORIZATION = ""

    @SerializedName("CLIENT_ID")
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    @SerializedName("CLIENT_SECRET")
    const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    @SerializedName("LOCALE")
    const val LOCALE = "zh-CN"
    @SerializedName("CONTENTTYPE")
    const val CONTENTTYPE = "application/json"
    @SerializedName("SIGN_METHOD")
    const val SIGN_METHOD = "HMAC-SHA256"
    @SerializedName("TIME_ZONE")
    const val TIME_ZONE = "Asia/Shanghai"
}
