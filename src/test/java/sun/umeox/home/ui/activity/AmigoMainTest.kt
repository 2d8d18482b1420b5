package sun.umeox.home.ui.activity

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** The Amigo main screen after log-in: home tab with the watch and today's walk, tabs, account hub. */
@RunWith(SunPackagesTestRunner::class)
class AmigoMainTest {
    @Test
    fun homeShowsTheWatchAndItsStepsAndTheToolbarLeadsOn() {
        HomeLogin.seed()
        val intent = HomeLogin.logIn()
        assertEquals(AmigoMainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, intent).setup().get()
        settle { "Leo" in texts(main) && "1234/8000 steps" in texts(main) }
        assertTrue(texts(main).toString(), "80%" in texts(main))

        val bottom = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottom.selectedItemId = R.id.navigation_settings
        assertEquals(main.getString(R.string.settings), main.findViewById<android.widget.TextView>(R.id.toolbar_title).text)

        main.findViewById<android.view.View>(R.id.head_picture).performClick()
        val account = shadowOf(main).nextStartedActivity
        assertEquals("sun.brasavel.ui.AmigoAccountActivity", account.component!!.className)
        assertEquals("W0001", account.getStringExtra("deviceId"))
    }
}
