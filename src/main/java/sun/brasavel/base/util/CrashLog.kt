/*
 * Installs a process-wide handler that appends each uncaught exception's time, message and stack
 * trace to LOG.txt in the app's files directory, then hands the exception to the handler installed
 * before it.
 */
package sun.brasavel.base.util

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashLog {
    /**
     * 对程序线程出错日志记录
     */
    fun saveCrashLog() {
        // The earlier handler is captured before replacing it; calling saveCrashLog again wraps
        // the current handler once more, so each crash is written once per call.
        val mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler { t: Thread?, e: Throwable ->
            var log = ""
            // 获得当前时间
            val time = System.currentTimeMillis()
            log = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(time)) + ":\n"
            // 详细的信息
            log += e.message + "\n"

            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            log += sw.toString()
            // 写到本地
            writeLog(log)
            // Delegation comes after writing because the earlier handler may end the process; with
            // none installed the exception stops here.
            mDefaultHandler?.uncaughtException(t, e)
        })
    }

    private fun writeLog(content: String) {
        var content = content
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = simpleDateFormat.format(Date().time)
        // Each entry gets a second timestamp ahead of the handler's own and ends with CRLF; a null
        // exception message appears as "null".
        content = date + " " + content + "\r\n"
        try {
            val outputStream =
                FileOutputStream(File(ContextHolder.getContext().filesDir, "LOG.txt"), true)
            outputStream.write(content.toByteArray())
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
