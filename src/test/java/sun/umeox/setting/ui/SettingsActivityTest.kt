package sun.umeox.setting.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.main.entity.ItemCard
import sun.brasavel.base.main.entity.ItemCardType
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.setting.R

/** J27: the settings grid of the MiMo variant. */
@RunWith(SunPackagesTestRunner::class)
class SettingsActivityTest {
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE)).setup().get()

    private fun cards(activity: SettingsActivity): List<ItemCardType> {
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bugRecyclerView)
        return (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as ItemCard).type }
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
