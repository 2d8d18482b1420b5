package sun.umeox.base.errorlog

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records an uncaught exception (time and stack trace) in crash.log in the app's files directory,
 * then hands it on to the handler that was installed before.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private val INSTANCE by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = INSTANCE
    }

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var context: Context? = null

    fun init(context: Context) {
        if (Thread.getDefaultUncaughtExceptionHandler() === this) return
        this.context = context.applicationContext ?: context
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            context?.let {
                File(it.filesDir, "crash.log").appendText("$time ${t.name}\n$sw\n")
            }
        } catch (ex: Exception) {
            Log.e("CrashHandler", "could not write the crash log", ex)
        }
        defaultHandler?.uncaughtException(t, e)
    }
}
