package sun.umeox.home.ui.activity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** J16: today's heart rate from the dashboard's heart card, and "measure now" sends the test to the watch. */
@RunWith(SunPackagesTestRunner::class)
class HeartRateTest {
    @Test
    fun showsTodaysRatesAndMeasureNowReachesTheWatch() {
        HomeLogin.seed()
        HomeLogin.logIn()
        val main = Robolectric.buildActivity(MiMoMainActivity::class.java).setup().get()
        settle { "1234/8000 steps today" in texts(main) }
        main.findViewById<View>(R.id.heart_layout).performClick()
        val heart = HomeLogin.next(main) as HeartRateActivity
        settle { "88" in texts(heart) && "96" in texts(heart) }
        assertTrue(texts(heart).toString(), "80 - 96" in texts(heart) && "96" in texts(heart))

        heart.binding.rateToplayout.updateRate.performClick()
        settle { Cloud.state().toString().contains("heartRateTest") }
        assertEquals(false, heart.binding.rateToplayout.updateRate.isClickable)
    }
}
