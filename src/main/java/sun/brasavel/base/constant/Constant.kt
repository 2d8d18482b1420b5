package sun.brasavel.base.constant

/**
 * Values shared across the app at run time.
 *
 * BASE_URL is a setting: its first value comes from the Java system property `watch.server.url`
 * (default "http://127.0.0.1:18080/"). It may be replaced at run time (BrasavelConfigProvider); each
 * *Api client reads it once, when it is first built.
 */
object Constant {

    /** The system property that names the server's base URL. */
    const val BASE_URL_PROPERTY = "watch.server.url"

    const val DEFAULT_BASE_URL = "http://127.0.0.1:18080/"

    /** The code of a successful result in BaseApiResultData. */
    const val SUCCESS = 0

    @JvmField
    var BASE_URL: String = withSlash(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)

    /** Seconds left on the verification-code countdown; 0 when no countdown runs. */
    @JvmField
    var VERIFY_COUNT_DOWN: Long = 0

    /** Retrofit needs a base URL that ends with '/'. */
    private fun withSlash(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.endsWith("/")) trimmed else "$trimmed/"
    }
}
