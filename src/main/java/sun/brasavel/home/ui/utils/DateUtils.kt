/*
 * Formats epoch milliseconds and parses date strings using shared SimpleDateFormat instances, and
 * shifts "yyyy-MM-dd" date strings by whole days. The shared formatters use the default time zone
 * and locale. The getFormated* helpers, getCurrentDate, getFetureDate and getPastDate all reuse
 * them. Parse failures are mostly caught and turned into null or 0 rather than thrown, except in
 * utcToLocal.
 */
package sun.brasavel.home.ui.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {
    val formaterYMD = SimpleDateFormat("yyyy-MM-dd")
    val formaterYMDChinese = SimpleDateFormat("yyyy年MM月dd日")
    val formaterYMDHMS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val formaterYMDHM = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val formaterHM = SimpleDateFormat("HH:mm")
    val formaterYMD2 = SimpleDateFormat("yyyyMMdd")
    /**
     * Writes a compact timestamp with the numeric offset of the default zone appended, for example
     * "+0800".
     */
    val utc = SimpleDateFormat("yyyyMMdd'T'HHmmssZ")
    val formaterTimeZone = SimpleDateFormat("Z")

    /*************************** Date format  */

    fun getCurrentDate() = formaterYMD.format(Date(System.currentTimeMillis()))

    /**
     * Formats the current offset of the default zone, such as "+0800" or "-0500".
     */
    fun getCurrentTimeZone() = formaterTimeZone.format(System.currentTimeMillis())

    fun getFormaterYMDHM(time: Long) = getFormatedDate(time, formaterYMDHM)

    fun getFormatedDataHM(time: Long) = getFormatedDate(time, formaterHM)

    fun getFormatedDateYMD(time: Long) = getFormatedDate(time, formaterYMD)

    fun getFormatedDateYMDHMS(time: Long) = getFormatedDate(time, formaterYMDHMS)

    /**
     * Formats with the default zone and appends its offset, so the instant is not shifted to UTC.
     */
    fun localToUTC(time: Long) = utc.format(Date(time))

    /**
     * Returns null for a null or empty string and for text the pattern cannot parse. A null or
     * empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
     */
    fun getDate(
        dateStr: String?,
        formate: String?
    ) = if (TextUtils.isEmpty(dateStr)) {
        null
    } else {
        try {
            val sdf = when {
                TextUtils.isEmpty(formate) -> formaterYMDHMS
                else -> SimpleDateFormat(formate)
            }
            sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Convert utc time date to local time
     *
     * @param utcTime   utc time
     * @return  local time date
     */
    fun utcToLocal(utcTime: String): Date {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The input is read as UTC wall-clock time. The text is then rewritten and reread in the
        // default zone, and the resulting Date is returned.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate = try {
            simpleDateFormat.parse(utcTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        simpleDateFormat.timeZone = TimeZone.getDefault()
        // If the parse above failed, utcDate is null and this throws a NullPointerException
        // instead of returning.
        val date = simpleDateFormat.format(utcDate!!.time)
        var localDate: Date? = null
        try {
            localDate = simpleDateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return localDate!!
    }

    /**
     * 将字符串转为时间戳
     */
    fun convertTimeToLong(
        time: String?,
        format: SimpleDateFormat
    ): Long {
        // Stays 0 when parsing fails, so callers cannot tell bad input apart from the epoch.
        var timeMillis = 0L
        try {
            val date = format.parse(time)
            timeMillis = date.getTime()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timeMillis
    }

    fun getFormatedDate(
        time: Long,
        format: SimpleDateFormat,
        extra: String? = ""
    ) = format.format(Date(time))

    fun getFormatedDate(
        time: Long,
        pattern: String?,
        extra: String? = ""
    ) = getFormatedDate(time, SimpleDateFormat(pattern), extra)

    fun addZero(value: Int): String {
        // Pads to two digits for clock display, so 7 becomes "07" and 12 stays "12".
        return if (value < 10) {
            "0$value"
        } else {
            "$value"
        }
    }

    fun deleteZero(value: String): Int {
        // Strips at most one leading zero, so "07" gives 7 and "00" gives 0. An empty string
        // throws.
        return if (value.get(0) == '0') { // 判断第一个是否为0
            val newVal: String = value.substring(1, value.length) // 获取除第一个为0之外的其他数
            newVal.toInt()
        } else {
            value.toInt()
        }
    }

    fun getFetureDate(
        date: Int,
        day: String
    ): String {
        val calendar = Calendar.getInstance()
        val dt1 = formaterYMD.parse(day)
        calendar.time = dt1
        // Calendar is lenient, so overflow rolls into the next month. For example, day 30 plus 5
        // in a 31-day month lands on the 4th of the following month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + date)
        //这里可以设置时间间隔
        return formaterYMD.format(calendar.time)
    }

    fun getPastDate(
        date: Int,
        day: String
    ): String {
        val calendar = Calendar.getInstance();
        val dt1 = formaterYMD.parse(day);
        calendar.time = dt1
        // Going below day 1 rolls back into the previous month the same way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - date);
        return formaterYMD.format(calendar.time);
    }

    /**
     * DAY_OF_WEEK counts Sunday as 1, so this gives Sunday 0 through Saturday 6.
     */
    fun getWeekPosition() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

    fun getMonthDayPosition() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * Calendar.MONTH is zero-based, so adding 1 yields 1 to 12.
     */
    fun getCurrentMonth() = Calendar.getInstance().get(Calendar.MONTH) + 1

    fun getCurrentYear() = Calendar.getInstance().get(Calendar.YEAR)

    class DateDetail(var year: Int, var month: Int, var day: Int, var hour: Int, var minute: Int, var seconds: Int) {
        companion object {
            fun parse(timeMillis: Long): DateDetail {
                // Underscores separate the fields, so split yields exactly six parts: year, month,
                // day, hour, minute and second.
                val formattedTime = getFormatedDate(timeMillis, "yyyy_MM_dd_HH_mm_ss")
                if (formattedTime == "") return DateDetail(0, 0, 0, 0, 0, 0)

                val times = formattedTime.split("_")

                // toInt drops leading zeros, so "09" becomes 9.
                return DateDetail(times[0].toInt(), times[1].toInt(), times[2].toInt(), times[3].toInt(), times[4].toInt(), times[5].toInt())
            }
        }
    }
}
