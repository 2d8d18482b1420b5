/*
 * Formats and parses dates with SimpleDateFormat, using shared instances held as fields for fixed
 * patterns and new instances for patterns passed in. Unless a formatter's zone is set, all work
 * uses the device's default time zone and locale. The YMD, YMDHMS, YMDHM and HM wrappers pass a
 * shared formatter to getFormatedDate, and DateDetail.parse uses the pattern-string overload.
 * Parse failures differ per method: some return 0 or null, others let the exception reach the
 * caller.
 */
package sun.brasavel.base.util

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
    /**
     * Private, but getFormaterYMDHM() hands out this same shared instance.
     */
    private val formaterYMDHM = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val formaterDMY = SimpleDateFormat("dd-MM-yyyy")
    val formaterHM = SimpleDateFormat("HH:mm")

    val formaterYMD2 = SimpleDateFormat("yyyyMMdd")
    val utc = SimpleDateFormat("yyyyMMdd'T'HHmmssZ")
    val formaterTimeZone = SimpleDateFormat("Z")
    /**
     * convertTimeToLong 将时间字符串按指定格式转为时间戳
     */
    fun convertTimeToLong(time: String?, format: SimpleDateFormat): Long {
        var timechange: Long = 0
        try {
            // DateFormat.parse(String) needs only the start of time to match format; trailing text
            // is ignored.
            timechange = format.parse(time).getTime()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // 0 is returned on a parse failure, which cannot be told apart from the epoch instant
        // itself.
        return timechange
    }

    /**
     * Drops one leading '0' before toInt, so "07" gives 7 and "007" gives 7 through "07"; str must
     * be non-empty, as str[0] throws on "", and non-numeric text throws NumberFormatException.
     */
    fun deleteZero(str: String): Int {
        if (str[0] == '0') {
            val s = str.substring(1, str.length)
            return s.toInt()
        }
        return str.toInt()
    }

    // 当前日期
    fun getCurrentDate(): String {
        val dateStr = formaterYMD.format(Date(System.currentTimeMillis()))
        return dateStr
    }

    fun getCurrentYear(): Int {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        return year
    }

    fun getCurrentMonth(): Int {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        val month = calendar[Calendar.MONTH] + 1
        return month
    }

    /**
     * 将指定毫秒表示的日期变成yyyy-MM-dd的形式
     *
     * @return 2009-10-26
     */
    fun getFormatedDateYMD(dateVal: Long): String {
        return getFormatedDate(dateVal, formaterYMD, "")
    }

    /**
     * 将指定毫秒表示的日期变成yyyy-MM-dd HH:mm:ss的形式
     *
     * @param dateVal  指定了时间的毫秒数
     * @return 2009-10-26 12:00:00
     */
    fun getFormatedDateYMDHMS(dateVal: Long): String {
        return getFormatedDate(dateVal, formaterYMDHMS, "")
    }

    fun getFormaterYMDHM(dateVal: Long): String {
        return getFormatedDate(dateVal, formaterYMDHM, "")
    }

    fun getFormaterYMDHM(): SimpleDateFormat {
        return formaterYMDHM
    }


    fun getFormatedDataHM(dateVal: Long): String {
        return getFormatedDate(dateVal, formaterHM, "")
    }

    fun getDate(dateString: String?, pattern: String?): Date? {
        // Null or empty input gives null without parsing; a parse failure also gives null.
        if (TextUtils.isEmpty(dateString)) {
            return null
        }
        var parser: SimpleDateFormat? = null
        // A null or empty pattern falls back to the shared yyyy-MM-dd HH:mm:ss formatter; any
        // other pattern gets a new formatter, which throws IllegalArgumentException for an invalid
        // pattern.
        if (TextUtils.isEmpty(pattern)) {
            parser = formaterYMDHMS
        } else {
            parser = SimpleDateFormat(pattern)
        }

        try {
            return parser!!.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun addZero(i: Int): String {
        // Pads single digits: 7 gives "07" and 12 gives "12".
        return if (i < 10) "0$i" else i.toString()
    }

    /**
     * 将指定毫秒表示的日期变成指定格式的形式
     *
     * @param dateVal    指定了时间的毫秒数
     * @param dateFormat 指定格式
     * @param timeZone   时区
     * @return 指定格式
     */
    fun getFormatedDate(dateVal: Long, dateFormat: String?,
                        timeZone: String?): String {
        var sNewTime = ""
        val date = Date(dateVal)
        // A new formatter is built on each call, so the shared fields are left untouched.
        val sdf = SimpleDateFormat(dateFormat)
        sNewTime = sdf.format(date)
        return sNewTime
    }

    /**
     * Holds a broken-down local time with month counted from 1; all fields are mutable.
     */
    class DateDetail(var year: Int, var month: Int, var day: Int, var hour: Int, var minute: Int,
                     var seconds: Int) {

        companion object {
            /**
             * 格式化日期成Time Detail
             */
            fun parse(dateVal: Long): DateDetail {
                // The underscore pattern lets the text split into exactly six numeric pieces; MM
                // counts from 1, so a March instant yields month 3, unlike Calendar.MONTH.
                val sqlTime = DateUtils.getFormatedDate(dateVal, "yyyy_MM_dd_HH_mm_ss", "")
                val detail: DateDetail
                if (sqlTime == "") {
                    detail = DateDetail(0, 0, 0, 0, 0, 0)
                } else {
                    val yyTime: Array<String> = sqlTime.split("_".toRegex()).toTypedArray()
                    detail = DateDetail(Integer.parseInt(yyTime[0]), Integer.parseInt(yyTime[1]),
                            Integer.parseInt(yyTime[2]), Integer.parseInt(yyTime[3]),
                            Integer.parseInt(yyTime[4]), Integer.parseInt(yyTime[5]))
                }
                return detail
            }
        }
    }

    /**
     * 将指定毫秒表示的日期变成指定格式的形式
     *
     * @param dateVal    指定了时间的毫秒数
     * @param dateFormat 指定格式
     * @return 指定格式
     */
    fun getFormatedDate(dateVal: Long, dateFormat: SimpleDateFormat,
                        timeZone: String?): String {
        var sNewTime = ""
        val date = Date(dateVal)
        // Formats with the caller's formatter, including whatever zone it carries.
        sNewTime = dateFormat.format(date)
        return sNewTime
    }

    @Throws(ParseException::class)
    fun getFetureDate(futuredayAfter: Int, day: String): String {
        val c = Calendar.getInstance()
        // day must match yyyy-MM-dd at its start or ParseException reaches the caller; the parsed
        // time is local midnight.
        val futureDate = formaterYMD.parse(day)
        c.time = futureDate
        // Calendar is lenient by default, so overflow rolls into the next month: the 30th of a
        // 30-day month plus 5 gives the 5th; a negative futuredayAfter moves backward.
        c[Calendar.DATE] = c[Calendar.DATE] + futuredayAfter
        val dayAfter = formaterYMD.format(c.time)
        return dayAfter
    }


    @Throws(ParseException::class)
    fun getPastDate(futuredayAfter: Int, day: String): String {
        val c = Calendar.getInstance()
        val futureDate = formaterYMD.parse(day)
        c.time = futureDate
        // Going below the 1st rolls back a month: the 3rd minus 5 days gives the 29th when the
        // preceding month has 31 days.
        c[Calendar.DATE] = c[Calendar.DATE] - futuredayAfter
        val dayAfter = formaterYMD.format(c.time)
        return dayAfter
    }

    /**
     * 本地时转UTC
     */
    fun localToUTC(localTime:Long):String{
        // utc has no zone set, so the text is the default-zone wall time with its offset appended
        // by Z, e.g. ending in T093000+0800 on a UTC+8 device.
        return utc.format(Date(localTime));
    }

    /**
     * utc时转化为本地时
     */
    fun utcToLocal(utcTime:String):Date{
        // Parses utcTime as yyyy-MM-dd HH:mm:ss in UTC, formats that instant as default-zone wall
        // time, then parses the text back with the same formatter, now in the default zone, giving
        // a Date for the same instant.
        val utcFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        utcFormater.timeZone = TimeZone.getTimeZone("UTC")
        var gpsDate: Date? = null
        try {
            gpsDate = utcFormater.parse(utcTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        utcFormater.timeZone = TimeZone.getDefault()
        // If the first parse failed, gpsDate is null and !! throws NullPointerException.
        val localTime = utcFormater.format(gpsDate!!.getTime())
        var localDate: Date? = null
        try {
            localDate = utcFormater.parse(localTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return localDate!!
    }

    fun getCurrentTimeZone():String{
        // Z formats the offset at the current instant, so daylight saving time is included, e.g.
        // "+0800" or "-0500"; the Long is accepted as a Number by DateFormat.format.
        return formaterTimeZone.format(System.currentTimeMillis());
    }

    /**
     * 获取星期的position
     */
    fun getWeekPosition(): Int {
        val c = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this returns 0 for Sunday
        // through 6 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK) - 1
    }

    /**
     * 获取月的day
     */
    fun getMonthDayPosition(): Int {
        val c = Calendar.getInstance()
        // Day of the month counted from 1, from 1 to 31.
        return c.get(Calendar.DATE)
    }

    /**
     * 字符串转时间戳
     */
    fun stringTime2Timestamp(time: String): Long {
        var longTimestamp: Long = 0
        // Empty text gives 0 without parsing; otherwise a ParseException from text that does not
        // match reaches the caller, and the input is also printed to standard output.
        if (time.length == 0) {
            return longTimestamp
        } else {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = simpleDateFormat.parse(time) //使用Date接收
            System.out.print("Format To times:" + time)
            longTimestamp = date.getTime()
            return longTimestamp
        }
    }
}
