package sun.umeox.base.log

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * Thin logger over android.util.Log; init(false) silences it.
 */
object KLog {

    private const val DEFAULT_TAG = "KLog"

    private var show = true

    @JvmStatic
    fun init(isShowLog: Boolean) {
        show = isShowLog
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (show) Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        if (show) Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        if (show) Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun w(tag: String?, msg: Any?) {
        if (show) Log.w(tag ?: DEFAULT_TAG, msg.toString())
    }

    /** Logs json indented when it is a JSON object or array, else as it is. */
    @JvmStatic
    fun json(tag: String?, json: String?) {
        if (!show) return
        val text = json?.trim() ?: "null"
        val pretty = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(4)
                text.startsWith("[") -> JSONArray(text).toString(4)
                else -> text
            }
        } catch (e: Exception) {
            text
        }
        Log.d(tag ?: DEFAULT_TAG, pretty)
    }
}
