package sun.brasavel.base.config

import com.google.gson.annotations.SerializedName as FieldName

/**
 * 公共请求头参数
 */
object HeaderConstants {

    /**
     * Shared request header values; the token and authorization entries are empty constants here,
     * and the others hold fixed client, locale, content type, signing and time zone settings.
     */
    @FieldName("ACCESS_TOKEN")
    const val ACCESS_TOKEN = ""
    @FieldName("AUTHORIZATION")
    const val AUTHORIZATION = ""

    @FieldName("CLIENT_ID")
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    @FieldName("CLIENT_SECRET")
    const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    @FieldName("LOCALE")
    const val LOCALE = "zh-CN"
    @FieldName("CONTENTTYPE")
    const val CONTENTTYPE = "application/json"
    @FieldName("SIGN_METHOD")
    const val SIGN_METHOD = "HMAC-SHA256"
    @FieldName("TIME_ZONE")
    const val TIME_ZONE = "Asia/Shanghai"
}
