/*
 * Collects helpers that read device and app state: whether location is on, a phone or settings
 * identifier, the package version, the locale language, the default time zone, and a hashed
 * identifier built from Build fields. getWeekDay and getLanguage read resources through
 * ContextHolder.getContext() rather than a passed Context, so that holder must already hold a
 * context when they run. createGmtOffsetString uses appendNumber to build the offset text that
 * currentTimeZone returns. The object keeps no state besides its log tag.
 */
package sun.brasavel.base.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import sun.brasavel.base.R
import sun.umeox.base.util.LogUtils

object AppUtil {
    /**
     * 判断app 定位是否开启
     *
     * @return true 表示开启
     */
    fun isOPenGPS(context: Context): Boolean {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 通过GPS卫星定位
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // 通过WLAN或移动网络确定的位置
            val network =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Location counts as on when either the GPS or the network provider is enabled; only
            // both off returns false.
            return if (gps || network) {
                true
            } else false
    }

    /**
     * 打开系统定位设置页面
     *
     * @param context Activity
     */
    fun openGPS(context: Activity) {
        // Opens the system location settings screen with request code 300, so the result reaches
        // the activity's onActivityResult under that code; the null argument passes no launch
        // options.
        ActivityCompat.startActivityForResult(
            context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            300,  /*openGPS is 300*/
            null
        )
    }

    /**
     * weeks is a string of '0'/'1' flags; the three listed patterns map to a single phrase, and
     * any other pattern lists the short names at the indexes holding '1'.
     */
    fun getWeekDay(weeks: String?): String? {
        return when (weeks) {
            "0111110" -> ContextHolder.getContext().resources.getString(R.string.week_weekday)
            "1000001" -> ContextHolder.getContext().resources.getString(R.string.week_weekend)
            "1111111" -> ContextHolder.getContext().resources.getString(R.string.week_everyday)
            else -> {
                val stringBuilder = StringBuilder()
                val weeksName: Array<String> =
                    ContextHolder.getContext().resources.getStringArray(R.array.weekday_shorthand)
                // weeks must be non-null here, and its length must not exceed the size of the
                // weekday_shorthand array, since index i reads weeksName[i].
                val arrayWeek = weeks!!.toCharArray()
                for (i in arrayWeek.indices) {
                    if (arrayWeek[i] == '1') {
                        // Each name is followed by a space, so "1010000" yields weeksName[0] + " "
                        // + weeksName[2] + " " with a trailing space; an all-'0' string yields an
                        // empty string.
                        stringBuilder.append(weeksName[i]).append(" ")
                    }
                }
                stringBuilder.toString()
            }
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        val uniqueId: String
        val mTelephonyManager: TelephonyManager
        // Without READ_PHONE_STATE the result is an empty string, never null, even though the
        // return type allows null.
        uniqueId =
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mTelephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // From Android Q onward the ANDROID_ID setting is read instead of the telephony
                // device ID; a null lookup on either path becomes an empty string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.provider.Settings.System.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID
                    ) ?: ""
                } else {
                    mTelephonyManager.deviceId ?: ""
                }
            } else {
                ""
            }
        LogUtils.d("AppUtildeviceId", uniqueId)
        return uniqueId
    }

    fun getVersionCode(context: Context): Int {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            // From Android P the 64-bit longVersionCode is narrowed with toInt, which keeps only
            // its low 32 bits; earlier versions use the int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: NameNotFoundException) {
            LogUtils.d("AppUtil", "版本号NameNotFoundException：" + e.message)
            // 0 signals that the package lookup failed.
            0
        }
    }

    fun getVersionName(context: Context): String {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            // A null versionName and a failed lookup both give an empty string.
            packageInfo.versionName ?: ""
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getLanguage(): String{
        val locale: Locale
        // From Android N the first entry of the configuration's locale list is used; earlier
        // versions read the single locale field. Only the language code is returned, e.g. "en" or
        // "zh", without the country.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val local = ContextHolder.getContext().resources.configuration.locales[0]
            locale = local
        } else {
            locale = ContextHolder.getContext().resources.configuration.locale
        }
        LogUtils.d("语言：" + locale.language)
        return locale.language
    }


    /**
     * Read afresh on each access from the JVM default zone, giving a zone ID such as
     * "Europe/Berlin" rather than an offset.
     */
    val timeZone: String
        get() {
            val mTimeZone = TimeZone.getDefault()
            LogUtils.d("时区：" + mTimeZone.id)
            return mTimeZone.id
        }

    /**
     * Left-pads value with zeros to at least field digits and never truncates, so field 2 with 5
     * appends "05" and with 123 appends "123".
     */
    private fun appendNumber(builder: StringBuilder, field: Int, value: Int) {
        val string = value.toString()
        val length = string.length
        for (i in length until field) {
            builder.append('0')
        }
        builder.append(string)
    }

    /**
     * offsetMillis is cut to whole minutes, dropping seconds. For -19800000 ms, offsetMinutes is
     * -330, the sign becomes '-', hours are 330 / 60 = 5 and minutes 330 % 60 = 30, giving
     * "GMT-05:30", or "-0530" with both flags false.
     */
    fun createGmtOffsetString(includeGmt: Boolean, includeMinuteSeparator: Boolean, offsetMillis: Int): String {
        var offsetMinutes = offsetMillis / 60000
        var sign = '+'
        // The sign is written once and the magnitude padded, so hours and minutes never carry
        // their own minus sign; a zero offset prints '+'.
        if (offsetMinutes < 0) {
            sign = '-'
            offsetMinutes = -offsetMinutes
        }
        // Capacity 9 fits the longest form, GMT+hh:mm.
        val builder = StringBuilder(9)
        if (includeGmt) {
            builder.append("GMT")
        }
        builder.append(sign)
        appendNumber(builder, 2, offsetMinutes / 60)
        if (includeMinuteSeparator) {
            builder.append(':')
        }
        appendNumber(builder, 2, offsetMinutes % 60)
        return builder.toString()
    }

    val currentTimeZone: String
        get() {
            val tz = TimeZone.getDefault()
            // rawOffset is the zone's standard offset, so daylight saving time is not reflected; a
            // raw offset of 28800000 ms gives "GMT+08:00" all year.
            return createGmtOffsetString(true, true, tz.rawOffset)
        }

    val uniquePsuedoID: String
        get() {
            // Builds a 15-digit string: "35" followed by the last digit of the length of each of
            // 13 Build fields, so a MODEL of length 12 contributes '2'. Devices whose fields have
            // equal lengths produce the same string.
            val m_szDevIDShort =
                "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10
            var serial: String?
            try {
                // Build.SERIAL is read by reflection as a static field, hence the null receiver;
                // when this succeeds the UUID is returned right here, so the code after the catch
                // runs only after an exception.
                serial = Build::class.java.getField("SERIAL")[null].toString()

                // Both 32-bit hash codes are sign-extended to Long for the UUID's two halves, so
                // equal inputs always give the same UUID text.
                return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (exception: Exception) {
                LogUtils.d(TAG, "serial")
                // After an exception the fixed text "serial" is hashed instead, so every device on
                // this path shares the same low half.
                serial = "serial"
            }

            // Finally, combine the values we have found by using the UUID class to create a unique identifier
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        }

    /**
     * Log tag used when the serial lookup fails.
     */
    private const val TAG = "AppUtil"
}
