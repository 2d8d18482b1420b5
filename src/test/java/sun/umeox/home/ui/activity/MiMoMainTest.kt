package sun.umeox.home.ui.activity

import android.view.View

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** The MiMo main screen: the watch banner, the dashboard tab, the "me" menu and signing out. */
@RunWith(SunPackagesTestRunner::class)
class MiMoMainTest {
    @Test
    fun dashboardShowsTodayAndTheMenuSignsOut() {
        HomeLogin.seed()
        HomeLogin.logIn()
        val main = Robolectric.buildActivity(MiMoMainActivity::class.java).setup().get()
        // The dashboard shows the steps against the goal and the last heart rate of today
        settle { "Leo" in texts(main) && "1234/8000 steps today" in texts(main) && "96" in texts(main) }

        main.findViewById<View>(R.id.open).performClick()
        val menu = main.findViewById<android.widget.ListView>(R.id.frag_rightmenu_listview)
        settle { menu.childCount == 3 } // each row names what it opens: the first, the child profile
        assertEquals(listOf("Child profile", "Data plans", "Settings"),
            (0 until 3).map { (menu.getChildAt(it).findViewById<View>(R.id.menu_name) as android.widget.TextView).text.toString() })
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        assertEquals("sun.umeox.setting.ui.BindInfoActivity", shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.signOut).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirm_btn).performClick()
        settle { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == "sun.brasavel.ui.LoginActivity" } }
    }
}
