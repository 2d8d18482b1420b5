/*
 * Holds process-wide static state: the application Context, a lazily opened xUtils database handle
 * and a Dialog slot. init stores the context, opens the database and installs a global RxJava
 * error handler. getAppSDDir reads ApplicationContext with no null check on Android Q and later,
 * so init must run before it. getContext returns the stored context or finds the running
 * Application by reflection and caches it.
 */
package sun.brasavel.base.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.util.LogUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.UndeliverableException;

import java.io.File;
import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;

public class ContextHolder {


    public static Context ApplicationContext = null;
    public static Dialog dialog;
    /**
     * Android Q and later: only the pictures, audiobooks and downloads constants are matched. Each
     * creates the app-specific external files directory if needed and returns a child path
     * ("ImageLoad", "audioBooks" or "downloads") that is not itself created. Any other value
     * returns null. For example, DIRECTORY_DOWNLOADS yields the app's Download files directory
     * plus "/downloads".
     */
    public static String getAppSDDir(String dir) {
        String pathReturn;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.DIRECTORY_PICTURES.equals(dir)) {//图片
                File appDirectory = ApplicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (appDirectory.exists()) {
                    LogUtils.i("文件已经存在");
                } else {
                    //创建目录
                    appDirectory.mkdirs();
                }
                pathReturn = appDirectory.getPath() + File.separator + "ImageLoad";
            } else if (Environment.DIRECTORY_AUDIOBOOKS.equals(dir)) {
                File appDirectory = ApplicationContext.getExternalFilesDir(Environment.DIRECTORY_AUDIOBOOKS);
                if (appDirectory.exists()) {
                    LogUtils.i("文件已经存在");
                } else {
                    //创建目录
                    appDirectory.mkdirs();
                }
                pathReturn = appDirectory.getPath() + File.separator + "audioBooks";
            } else if (Environment.DIRECTORY_DOWNLOADS.equals(dir)) {
                File appDirectory = ApplicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (appDirectory.exists()) {
                    LogUtils.i("文件已经存在");
                } else {
                    //创建目录
                    appDirectory.mkdirs();
                }
                pathReturn = appDirectory.getPath() + File.separator + "downloads";
            } else {
                pathReturn = null;
            }
        } else {
            // Before Q the dir argument is ignored: every call returns the external storage root
            // plus "/Capsule", creating that folder if missing.
            String path = Environment.getExternalStorageDirectory() + "/Capsule";
            pathReturn = path;
            File appDirectory = new File(path);
            if (!appDirectory.exists()) {
                appDirectory.mkdirs();
            }
        }
        return pathReturn;
    }

    /**
     * Tries ActivityThread.currentApplication and then AppGlobals.getInitialApplication through
     * reflection. A reflective failure is printed and the next source is tried. The first non-null
     * result is cached, so later calls skip reflection.
     */
    public static Context getContext(){
        if(ApplicationContext != null){
            return ApplicationContext;
        }
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null, (Object[]) null);
            if (app != null) {
                ApplicationContext = app;
                return ApplicationContext;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Application app = (Application) Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null, (Object[]) null);
            if (app != null) {
                ApplicationContext = app;
                return ApplicationContext;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when both lookups failed or returned null.
        throw new IllegalStateException("ContextHolder is not initialed, it is recommend to init with application context.");
    }


    public static DbUtils mDb;
    public static String DB_NAME = "umeoxmimo.db";
    public static int DB_VERSION = 1;

    /**
     * Double-checked creation: only the first call's context, DB_NAME and DB_VERSION are used.
     * Later calls return the same handle whatever context they pass.
     */
    public static DbUtils getDataBase(Context context) {
        if (mDb == null) {
            // The lock is the interned string literal, so any other code synchronizing on the same
            // literal shares it.
            synchronized ("getDataBase") {
                if (mDb == null) {
                    DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(context);
                    daoConfig.setDbName(DB_NAME);
                    daoConfig.setDbVersion(DB_VERSION);

                    mDb = DbUtils.create(daoConfig);
                }
            }
        }
        return mDb;
    }

    /**
     * The context is stored before anything else so later getContext calls return it without
     * reflection.
     */
    public static void init(Context context){
        ApplicationContext = context;
        getDataBase(context);
        setRxJavaErrorHandler();
    }

    private static void setRxJavaErrorHandler() {
        // Receives errors RxJava cannot deliver to a subscriber.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable Throwable) {
                Log.d("setRxJavaErrorHandler", "UndeliverableException=" + Throwable.toString());
                // The unwrapped cause is only logged and then dropped; it is not checked against
                // the cases below.
                if (Throwable instanceof UndeliverableException) {
                    Throwable = Throwable.getCause();
                    Log.d("setRxJavaErrorHandler", "UndeliverableException=" + Throwable.toString());
                    return;//忽略RxJava2.0抛出的UndeliverableException异常
                }
                if (Throwable instanceof IOException) {
                    return;
                }
                if (Throwable instanceof InterruptedException) {
                    return;
                }
                // Null-pointer, illegal-argument and illegal-state errors go to the current
                // thread's uncaught exception handler. IO and interrupt errors are silently
                // dropped, and any other error is only logged.
                if ((Throwable instanceof NullPointerException) || (Throwable instanceof IllegalArgumentException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), Throwable);
                    return;
                }
                if (Throwable instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), Throwable);
                    return;
                }
                Log.d("setRxJavaErrorHandler", "unknown exception=" + Throwable.toString());
            }
        });
    }
}
