/*
 * Static logger that sends messages to Android logcat and to a file channel, and appends crash
 * reports to a file on external storage. Two thresholds, logLevel for logcat and fileLogLevel for
 * the file channel, are compared with each method's fixed level. A message reaches an output only
 * when that output's threshold is at or below the message's level. Before logging, each level
 * method builds a tag from its caller's stack frame. The thresholds and the prefix are shared
 * mutable statics that init or direct assignment can change at any time.
 */
package sun.brasavel.base.chat.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FileLogger {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:sss ", Locale.CHINESE);
    private static PrintWriter mPrintWriter = null;
    /**
     * Replaced by either init overload.
     */
    private static String logFileName = "filelog.txt";

    /**
     * When non-empty, prepended to every tag with a colon.
     */
    public static String customTagPrefix = "";

    /**
     * ASSERT is above ERROR, so no level method reaches the file channel until this is lowered;
     * logLevel defaults to VERBOSE, so every message reaches logcat.
     */
    public static int fileLogLevel = Log.ASSERT;
    public static int logLevel = Log.VERBOSE;

    public static void init(Context context, int aLogLevel, int aFileLogLevel) {
        // For example, package a.b.c gives a_b_c.txt.
        logFileName = context.getApplicationInfo().packageName.replace(".", "_") + ".txt";
        logLevel = aLogLevel;
        fileLogLevel = aFileLogLevel;
    }

    public static void init(String packageName, int aLogLevel, int aFileLogLevel) {

        // Keeps the part after the last slash, so "data/app/x" gives "x"; without a slash
        // lastIndexOf returns -1 and the whole string is kept.
        logFileName = packageName.substring(packageName.lastIndexOf("/") + 1);
        logLevel = aLogLevel;
        fileLogLevel = aFileLogLevel;

    }

    public static void v(String msg) {
        // Android levels rise from VERBOSE (2) to ASSERT (7). This outer check skips the stack
        // walk when neither output accepts the level. Each output is then tested on its own, so
        // logLevel ERROR with fileLogLevel VERBOSE sends a message only to the file channel.
        if (logLevel <= Log.VERBOSE || fileLogLevel <= Log.VERBOSE) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.VERBOSE) {
                Log.v(tag, msg);
            }

            if (fileLogLevel <= Log.VERBOSE) {
                logFile(Log.VERBOSE, tag, msg);
            }
        }
    }

    public static void v(String msg, Throwable throwable) {
        if (logLevel <= Log.VERBOSE || fileLogLevel <= Log.VERBOSE) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.VERBOSE) {
                Log.v(tag, msg, throwable);
            }

            if (fileLogLevel <= Log.VERBOSE) {
                logFile(Log.VERBOSE, tag, msg, throwable);
            }
        }
    }

    public static void d(String msg) {
        if (logLevel <= Log.DEBUG || fileLogLevel <= Log.DEBUG) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.DEBUG) {
                Log.d(tag, msg);
            }

            if (fileLogLevel <= Log.DEBUG) {
                logFile(Log.DEBUG, tag, msg);
            }
        }

    }

    public static void d(String msg, Throwable throwable) {
        if (logLevel <= Log.DEBUG || fileLogLevel <= Log.DEBUG) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.DEBUG) {
                Log.d(tag, msg, throwable);
            }

            if (fileLogLevel <= Log.DEBUG) {
                logFile(Log.DEBUG, tag, msg, throwable);
            }
        }
    }

    public static void i(String msg) {
        if (logLevel <= Log.INFO || fileLogLevel <= Log.INFO) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.INFO) {
                Log.i(tag, msg);
            }

            if (fileLogLevel <= Log.INFO) {
                logFile(Log.INFO, tag, msg);
            }
        }

    }

    public static void i(String msg, Throwable throwable) {
        if (logLevel <= Log.INFO || fileLogLevel <= Log.INFO) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.INFO) {
                Log.i(tag, msg);
            }

            if (fileLogLevel <= Log.INFO) {
                logFile(Log.INFO, tag, msg);
            }
        }

    }

    public static void w(String msg) {
        if (logLevel <= Log.WARN || fileLogLevel <= Log.WARN) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.WARN) {
                Log.d(tag, msg);
            }

            if (fileLogLevel <= Log.WARN) {
                logFile(Log.WARN, tag, msg);
            }
        }
    }

    public static void w(String msg, Throwable throwable) {
        if (logLevel <= Log.WARN || fileLogLevel <= Log.WARN) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.WARN) {
                Log.d(tag, msg, throwable);
            }

            if (fileLogLevel <= Log.WARN) {
                logFile(Log.WARN, tag, msg, throwable);
            }
        }
    }

    /**
     * Logs only the throwable; the file channel receives it with an empty message.
     */
    public static void w(Throwable throwable) {
        if (logLevel <= Log.WARN || fileLogLevel <= Log.WARN) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.WARN) {
                Log.w(tag, throwable);
            }

            if (fileLogLevel <= Log.WARN) {
                logFile(Log.WARN, tag, throwable);
            }
        }
    }

    public static void e(String msg) {
        if (logLevel <= Log.ERROR || fileLogLevel <= Log.ERROR) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg);
            }

            if (fileLogLevel <= Log.ERROR) {
                logFile(Log.ERROR, tag, msg);
            }
        }
    }

    public static void e(String msg, Throwable throwable) {
        if (logLevel <= Log.ERROR || fileLogLevel <= Log.ERROR) {
            String tag = generateTag(getCallerStackTraceElement());

            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg, throwable);
            }

            if (fileLogLevel <= Log.ERROR) {
                logFile(Log.ERROR, tag, msg, throwable);
            }
        }
    }

    /**
     * The frame sits a fixed distance above this method, and the level methods call it directly
     * from their own body; calling it from another depth selects a different frame, and a stack
     * shallower than five frames throws ArrayIndexOutOfBoundsException.
     */
    public static StackTraceElement getCallerStackTraceElement() {
        int offset = 4;
        return Thread.currentThread().getStackTrace()[offset];
    }

    public static String generateTag(StackTraceElement caller) {
        String tag = "%s.%s(L:%d)";
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, caller.getMethodName(), caller.getLineNumber());
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
        return tag;
    }

    /**
     * Both shorter overloads pass through to the four-argument form, supplying a null throwable or
     * an empty message.
     */
    private static void logFile(int level, String tag, String msg) {
        logFile(level, tag, msg, null);
    }

    private static void logFile(int level, String tag, Throwable tr) {
        logFile(level, tag, "", tr);
    }

    private static void logFile(int level, String tag, String msg, Throwable tr) {
        Calendar cal = Calendar.getInstance();
        String time = DATE_FORMAT.format(cal.getTime());
    }

    /**
     * 获取手机信息，会添加到奔溃日志中一起
     */
    private static String getMobileInfo() {
        // Produces one name=value line for each declared field of Build, read statically; an
        // exception on any field, such as a null value, ends the loop, and the lines already
        // gathered are still returned.
        StringBuffer sb = new StringBuffer();
        try {
            // 利用反射获取 Build 的所有属性
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                String value = field.get(null).toString();
                sb.append(name + "=").append(value).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取奔溃的异常
     */
    private static String getErrorInfo(Throwable ex) {
        // Captures the full printed stack trace, including causes, as a string.
        Writer mWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(mWriter);
        ex.printStackTrace(pw);
        pw.close();
        String error = mWriter.toString();
        return error;
    }

    /**
     * 记录崩溃到文件
     */
    public static void recordCrashToFile(Context context, Throwable ex) {

        // The report is built first and written afterwards; a failure while building, such as an
        // unknown package, is only printed, and the write still goes ahead with whatever sb holds,
        // which may be empty.
        String versioninfo = "";
        String mobileInfo = "";
        String errorinfo = "";
        StringBuffer sb = new StringBuffer();
        String packageName = context.getApplicationContext().getPackageName();

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 16384);
            versioninfo = pi.versionName + "/" + pi.versionCode;
            mobileInfo = getMobileInfo();
            errorinfo = getErrorInfo(ex);
            // Caps the trace at 3000 chars and keeps the start, where the exception type and top
            // frames appear.
            if (errorinfo.length() > 3000) {
                errorinfo = errorinfo.substring(0, 3000);
            }

            sb.append("---------START-----------");
            sb.append(new Date().toString()).append("-------------\r\n");
            sb.append("\r\n");
            sb.append("versioninfo:" + versioninfo).append("\r\n");
            sb.append("mobileInfo:" + mobileInfo).append("\r\n");
            sb.append("errorinfo:" + errorinfo).append("\r\n");
            sb.append("---------END"+"  -----------").append(new Date().toString()).append("---------------------\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintWriter printWriter = null;
        FileWriter fileWriter = null;
        try {

            String path = "";
            String fileName = context.getPackageName().replace(".", "_") + "_crashlog.txt";
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // Reports go under Log/Crash/ on external storage, one file per package; for
                // example, package a.b gives a_b_crashlog.txt.
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Log/Crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                path = path + fileName;
            }
            // path is still the empty literal only when external storage is not mounted, and then
            // no file is touched.
            if (path == "") {
                return;
            }
            File saveFile = new File(path);
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            fileWriter = new FileWriter(saveFile, true); //数据可以追加
            printWriter = new PrintWriter(fileWriter);

            printWriter.print(sb.toString());
        } catch (Exception e) {
        } finally {
            // Write failures are ignored; closing printWriter also closes fileWriter, so the
            // second close has no further effect.
            if (printWriter != null) {
                printWriter.close();
            }
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                }
            }

        }

    }

}
