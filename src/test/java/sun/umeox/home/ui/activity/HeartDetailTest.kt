package sun.umeox.home.ui.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts
import sun.umeox.home.ui.fragment.HeartRateDayFragment
import sun.umeox.home.ui.fragment.HeartRateMonthFragment
import sun.umeox.home.ui.fragment.HeartRateWeekFragment

/** The heart-rate history by day, week and month shows what the server holds; no page goes past today. */
@RunWith(SunPackagesTestRunner::class)
class HeartDetailTest {
    @Test
    fun dayWeekAndMonthShowTheServersRatesButNoFuture() {
        HomeLogin.seed()
        val y = HomeLogin.today.minusDays(1)
        Cloud.call("POST", "/__admin/devices/W0001/heartRates",
            """[{"time":"$y 10:00:00","value":70},{"time":"$y 11:00:00","value":110}]""")
        val heart = HomeLogin.heartScreen()
        heart.findViewById<View>(R.id.seeMore).performClick()
        val detail = HomeLogin.next(heart) as HeartDetailActivity
        fun page(type: Class<out Fragment>): View =
            detail.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        // Day: today (80 and 96), no step to tomorrow, then yesterday (70 and 110), then a day without rates.
        settle { detail.supportFragmentManager.fragments.any { it is HeartRateDayFragment } }
        val day = page(HeartRateDayFragment::class.java)
        settle { day.text(R.id.heart_rate_tv) == "80-96" }
        assertEquals("88", day.text(R.id.average_heart_rate_tv))
        day.findViewById<View>(R.id.next_date_btn).performClick()
        assertEquals(HomeLogin.today.toString(), day.text(R.id.date_tv))
        day.findViewById<View>(R.id.previous_date_btn).performClick()
        settle { day.text(R.id.heart_rate_tv) == "70-110" }
        assertEquals("90", day.text(R.id.average_heart_rate_tv))
        day.findViewById<View>(R.id.previous_date_btn).performClick() // a day without rates shows no other day's range
        settle { day.text(R.id.heart_rate_tv) == "0-0" && day.text(R.id.average_heart_rate_tv) == "0" }

        // Week and month: the days of the shown range that hold rates (yesterday may fall in the range before).
        for ((tab, type) in listOf(R.id.tab_week to HeartRateWeekFragment::class.java, R.id.tab_month to HeartRateMonthFragment::class.java)) {
            detail.findViewById<View>(tab).performClick()
            settle { detail.supportFragmentManager.fragments.any { type.isInstance(it) } }
            val range = page(type)
            val start = range.text(R.id.start_date_tv)
            val both = y.toString() >= start
            settle { range.text(R.id.heart_rate_tv) == if (both) "70-110" else "80-96" }
            assertEquals(if (both) "89" else "88", range.text(R.id.average_heart_rate_tv))
            range.findViewById<View>(R.id.next_date_btn).performClick()
            assertEquals(start, range.text(R.id.start_date_tv))
        }
    }
}
