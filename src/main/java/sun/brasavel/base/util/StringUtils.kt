package sun.brasavel.base.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * String and date-text helpers. Dates are "yyyy-MM-dd", times of day "HH:mm".
 */
object StringUtils {

    private const val DAY_FORMAT = "yyyy-MM-dd"
    private const val TIME_FORMAT = "HH:mm"
    private const val FIVE_MINUTES = 5 * 60 * 1000L

    @JvmStatic
    fun isNoEmpty(str: String?): Boolean {
        return !TextUtils.isEmpty(str)
    }

    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        return TextUtils.isEmpty(str)
    }

    /** True when str holds something other than blanks and the text "null". */
    @JvmStatic
    fun isValid(str: String?): Boolean {
        return str != null && str.trim().isNotEmpty() && str.trim() != "null"
    }

    @JvmStatic
    fun toInt(str: String?, defaultValue: Int): Int {
        return try {
            str!!.trim().toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    @JvmStatic
    fun isEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) return false
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email.trim())
    }

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getToday(): String {
        return SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).format(Date())
    }

    /** Tomorrow as "yyyy-MM-dd". */
    @JvmStatic
    fun getTomorrowDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).format(calendar.time)
    }

    /** Today as "yyyy-MM-dd" (the form the date dialogs read). */
    @JvmStatic
    fun getTodayByLanguage(): String {
        return getToday()
    }

    /** The time of day now, "HH:mm". */
    @JvmStatic
    fun getCurrentTime(): String {
        return SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(Date())
    }

    @JvmStatic
    fun sportDate2String(date: Date): String {
        return SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).format(date)
    }

    /** A time of day ("HH:mm" or "HH:mm:ss") as a Date on the epoch day; null when it cannot be read. */
    @JvmStatic
    fun string2Date(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        for (pattern in arrayOf("HH:mm:ss", TIME_FORMAT)) {
            try {
                val format = SimpleDateFormat(pattern, Locale.getDefault())
                format.isLenient = false
                return format.parse(time.trim())
            } catch (e: Exception) {
            }
        }
        return null
    }

    @JvmStatic
    fun starTimeIsBeforeEnd(start: Date?, end: Date?): Boolean {
        if (start == null || end == null) return false
        return start.before(end)
    }

    /** The new period starts at or after the end of the existing one. */
    @JvmStatic
    fun newStartTimeIsAfterExist(newStart: Date?, existEnd: Date?): Boolean {
        if (newStart == null || existEnd == null) return false
        return !newStart.before(existEnd)
    }

    /** The new period ends at or before the start of the existing one. */
    @JvmStatic
    fun newEndTimeIsBeforeExist(newEnd: Date?, existStart: Date?): Boolean {
        if (newEnd == null || existStart == null) return false
        return !newEnd.after(existStart)
    }

    /** The new period starts at least 5 minutes after the existing one ends. */
    @JvmStatic
    fun newStartTimeIs5MinAfterExist(newStart: Date?, existEnd: Date?): Boolean {
        if (newStart == null || existEnd == null) return false
        return newStart.time - existEnd.time >= FIVE_MINUTES
    }

    /** The new period ends at least 5 minutes before the existing one starts. */
    @JvmStatic
    fun newEndTimeIs5MinBeforeExist(newEnd: Date?, existStart: Date?): Boolean {
        if (newEnd == null || existStart == null) return false
        return existStart.time - newEnd.time >= FIVE_MINUTES
    }

    /** A time in milliseconds as "<month><monthText><day><dayText>", e.g. "3月5日". */
    @JvmStatic
    fun longTime2Date(time: Long, monthText: String, dayText: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return (calendar.get(Calendar.MONTH) + 1).toString() + monthText +
                calendar.get(Calendar.DAY_OF_MONTH) + dayText
    }
}
