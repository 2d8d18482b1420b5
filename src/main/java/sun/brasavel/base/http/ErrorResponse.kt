package sun.brasavel.base.http

/**
 * The failure handed to IApiSubscriberCallBack.onError: code is the server's result code, or -3
 * for a transport failure; message is the server's text or the generic network failure text.
 * data carries what the server sent along with the failure (null when nothing came);
 * status is the HTTP status of a transport failure.
 */
class ErrorResponse {
    var code: Int = 0

    var message: String? = null

    var data: Any? = null

    var status: Int? = null

    /** Same value as data: what the server sent along with the failure. */
    val errorData: Any?
        get() = data

    override fun toString(): String {
        return "ErrorResponse(code=$code, message=$message, status=$status, data=$data)"
    }
}
