package sun.umeox.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers for sizes, dates and small checks.
 */
public class CommonUtils {

    private static final String YMD = "yyyy-MM-dd";

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayYMD() {
        return new SimpleDateFormat(YMD, Locale.getDefault()).format(new Date());
    }

    /** date as "yyyy-MM-dd". */
    public static String getNowDateYMD(Date date) {
        return new SimpleDateFormat(YMD, Locale.getDefault()).format(date);
    }

    /** time (milliseconds) in the given pattern. */
    public static String time2Date(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * How many days date ("yyyy-MM-dd", a longer text is cut to its first 10 characters) lies
     * before today: 0 today, 1 yesterday, a negative number for a later day; -1 when it cannot
     * be read.
     */
    public static long getDay(String date) {
        if (date == null) {
            return -1;
        }
        try {
            String day = date.trim();
            if (day.length() > 10) {
                day = day.substring(0, 10);
            }
            Date then = new SimpleDateFormat(YMD, Locale.getDefault()).parse(day);
            Date today = new SimpleDateFormat(YMD, Locale.getDefault()).parse(getTodayYMD());
            return Math.round((today.getTime() - then.getTime()) / (24d * 60 * 60 * 1000));
        } catch (ParseException e) {
            return -1;
        }
    }

    /** date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd") in milliseconds; 0 when it cannot be read. */
    public static long getDateLong(String date) {
        if (date == null) {
            return 0;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", YMD};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(date.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** A chat time: "HH:mm" for today, "MM-dd HH:mm" for this year, else "yyyy-MM-dd HH:mm". */
    public static String formatDate(Context context, long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return time2Date(time, pattern);
    }

    public static boolean checkEmailFormat(String email) {
        if (email == null) {
            return false;
        }
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email.trim());
    }

    /** True when the package packageName is installed. */
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's files directory (external when there is one), ending with a separator. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
