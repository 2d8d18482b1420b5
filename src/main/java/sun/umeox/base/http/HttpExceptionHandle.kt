package sun.umeox.base.http

import sun.brasavel.base.http.ErrorResponse

/**
 * Sorts a failed call's ErrorResponse for the location screens: a failure the server reported
 * (a result code other than 0) yields that code as resultCode; no error, or a result code of 0,
 * yields a null resultCode.
 */
object HttpExceptionHandle {

    class ResponseThrowable(val resultCode: Int?, val message: String?)

    @JvmStatic
    fun handleLocationReport(error: ErrorResponse?): ResponseThrowable {
        if (error == null || error.code == 0) {
            return ResponseThrowable(null, error?.message)
        }
        return ResponseThrowable(error.code, error.message)
    }
}
