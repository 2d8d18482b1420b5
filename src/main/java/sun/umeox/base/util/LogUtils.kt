/*
 * Forwards log calls to KLog. Each level has a tagged form and an untagged form that uses the
 * "LogUtils" tag. The json methods pass msg.toString(), so a null message arrives as "null".
 */
package sun.umeox.base.util

import sun.umeox.base.log.KLog

object LogUtils {
    private const val DEFAULT_TAG = "LogUtils" // 默认Tag

    fun d(msg: Any?) {
        d(DEFAULT_TAG, msg)
    }

    fun e(msg: Any?) {
        e(DEFAULT_TAG, msg)
    }

    fun json(msg: Any?) {
        json(DEFAULT_TAG, msg.toString())
    }

    fun d(tag: String?, msg: Any?) {
        KLog.d(tag, msg)
    }

    fun i(msg: Any?) {
        i(DEFAULT_TAG, msg)
    }

    fun i(tag: String?, msg: Any?) {
        KLog.i(tag, msg)
    }

    fun e(tag: String?, msg: Any?) {
        KLog.e(tag, msg)
    }

    fun json(tag: String?, msg: Any?) {
        KLog.json(tag, msg.toString())
    }

    fun init(show: Boolean) {
        KLog.init(show)
    }
}
