package sun.umeox.setting.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brasavel.mimo.activity.AmigoWelcomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import sun.brasavel.base.testing.waitUntil
import sun.umeox.home.ui.activity.AmigoMainActivity
import sun.umeox.home.ui.fragment.AmigoHomeFragment
import sun.umeox.home.ui.fragment.AmigoMainFragment
import sun.umeox.home.ui.fragment.AmigoSettingsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.main.entity.ItemCard
import sun.brasavel.base.main.entity.ItemCardType
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.setting.R

/** The settings grid of the MiMo variant and the settings tab of the Amigo variant. */
@RunWith(SunPackagesTestRunner::class)
class SettingsActivityTest {
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE)).setup().get()

    private fun cards(activity: SettingsActivity): List<ItemCardType> {
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bugRecyclerView)
        return (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as ItemCard).type }
    }

    /** The Amigo app's start for the logged-in parent, then a tap on the settings tab: the settings list. */
    private fun amigoSettings(): Pair<AmigoMainActivity, RecyclerView> {
        val welcome = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        val shell = main.supportFragmentManager.fragments.first { it is AmigoMainFragment }
        val home = shell.childFragmentManager.fragments.first { it is AmigoHomeFragment } as AmigoHomeFragment
        waitUntil { home.getCurrentDeviceId() == SettingsLogin.DEVICE }
        main.findViewById<BottomNavigationView>(sun.umeox.home.R.id.bottom_navigation).selectedItemId =
            sun.umeox.home.R.id.navigation_settings
        val settings = shell.childFragmentManager.fragments.first { it is AmigoSettingsFragment }
        return main to settings.requireView().findViewById(sun.umeox.home.R.id.settingsRecyclerView)
    }

    private fun shown(rv: RecyclerView): Pair<String, List<ItemCardType>> {
        val adapter = rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        return adapter.headerLayout!!.findViewById<TextView>(sun.umeox.home.R.id.deviceName).text.toString() to
            adapter.data.map { (it as ItemCard).type }
    }

    @Test
    fun theAmigoSettingsTabShowsTheWatchAndTheAdminCardsOnFirstDisplay() {
        SettingsLogin.logIn(admin = true)
        val (_, rv) = amigoSettings()
        val (name, cards) = shown(rv)
        assertEquals("Leo", name)
        assertEquals(11, cards.size)
        assertTrue(cards.containsAll(listOf(ItemCardType.TRANSFER_MANAGER, ItemCardType.VIDEO_CALL_LIMIT, ItemCardType.SHUTDOWN)))
    }

    @Test
    fun aFollowerSeesTheAmigoSettingsTabWithoutAdminCardsAndOpensScreensReadOnly() {
        SettingsLogin.logIn(admin = false)
        val (main, rv) = amigoSettings()
        val (name, cards) = shown(rv)
        assertEquals("Leo", name)
        assertEquals(8, cards.size)
        SettingsLogin.clickItem(rv, cards.indexOf(ItemCardType.ALARM))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, intent.component!!.className)
        assertEquals(false, intent.getBooleanExtra("isAdmin", true))
    }

    @Test
    fun theAdminSeesElevenCardsAndACardOpensItsScreenWithTheDevice() {
        SettingsLogin.logIn(admin = true)
        val activity = open()
        assertEquals(11, cards(activity).size)
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bugRecyclerView)
        SettingsLogin.clickItem(rv, cards(activity).indexOf(ItemCardType.FAMILY))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FamilyActivity::class.java.name, intent.component!!.className)
        assertEquals(SettingsLogin.DEVICE, intent.getStringExtra("deviceId"))
        assertEquals(true, intent.getBooleanExtra("isAdmin", false))

        activity.findViewById<android.view.View>(R.id.about).performClick()
        assertEquals("com.google.zxing.activity.AboutDeviceActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.add).performClick()
        assertEquals("sun.umeox.welcome.ui.MiMoWelcomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFollowerGetsNoAdminCardsAndOpensScreensReadOnly() {
        SettingsLogin.logIn(admin = false)
        val activity = open()
        assertEquals(8, cards(activity).size)
        SettingsLogin.clickItem(activity.findViewById(R.id.bugRecyclerView), cards(activity).indexOf(ItemCardType.ALARM))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, intent.component!!.className)
        assertEquals(false, intent.getBooleanExtra("isAdmin", true))
    }
}
