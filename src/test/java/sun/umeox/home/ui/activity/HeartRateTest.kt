package sun.umeox.home.ui.activity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** Today's heart rate from the dashboard's heart card, and "measure now" sends the test to the watch. */
@RunWith(SunPackagesTestRunner::class)
class HeartRateTest {
    @Test
    fun showsTodaysRatesAndMeasureNowReachesTheWatch() {
        HomeLogin.seed()
        val heart = HomeLogin.heartScreen()
        assertTrue(texts(heart).toString(), "80 - 96" in texts(heart) && "96" in texts(heart))

        heart.binding.rateToplayout.updateRate.performClick()
        settle { Cloud.state().toString().contains("heartRateTest") }
        settle { ShadowToast.getTextOfLatestToast() == heart.getString(R.string.sucess) }
        assertEquals(false, heart.binding.rateToplayout.updateRate.isClickable)
    }

    /** Once the admin has removed this account, the server refuses the measure and the screen says it failed. */
    @Test
    fun aRefusedMeasureSaysItFailed() {
        HomeLogin.seed(admin = false)
        val heart = HomeLogin.heartScreen()
        val ann = sun.brasavel.base.util.LoginUtils.instance.getUserInfo()!!.memberId
        assertEquals(0, Cloud.asMember("bob@example.com", "DELETE", "ucenter/relation/devices/W0001/followers/$ann", "")["code"].asInt)
        heart.binding.rateToplayout.updateRate.performClick()
        settle { ShadowToast.getTextOfLatestToast() == heart.getString(R.string.fail) }
    }
}
