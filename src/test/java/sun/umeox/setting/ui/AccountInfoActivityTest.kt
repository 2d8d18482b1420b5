package sun.umeox.setting.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.R

/** Your own entry on the watch, and the data-plan pages. */
@RunWith(SunPackagesTestRunner::class)
class AccountInfoActivityTest {
    @Test
    fun theAdminRenamesTheirEntryOnTheWatch() {
        SettingsLogin.logIn()
        val screen = Robolectric.buildActivity(AccountInfoActivity::class.java,
            Intent().putExtra("deviceId", SettingsLogin.DEVICE)).setup().get()
        waitUntil { screen.binding.userName.text.toString() == "Ann" }
        screen.binding.userName.setText("Mum")
        screen.binding.toolbar.toolbarRight.performClick()
        val ann = Cloud.state().getAsJsonObject("accounts").getAsJsonObject("ann@example.com")["memberId"].asString
        waitUntil { SettingsLogin.device().getAsJsonObject("members").getAsJsonObject(ann)["name"]?.asString == "Mum" }
    }

    @Test
    fun theDataPlanPagesShowTheWatchAndTheirTitles() {
        SettingsLogin.logIn()
        val plans = Robolectric.buildActivity(DataPlansActivity::class.java,
            Intent().putExtra("deviceId", SettingsLogin.DEVICE)).setup().get()
        assertEquals(plans.getString(R.string.data_plans), plans.binding.toolbar.toolbarTitle.text.toString())
        assertEquals("Leo", plans.findViewById<android.widget.TextView>(R.id.deviceName).text.toString())
        val detail = Robolectric.buildActivity(DataPlansDetailActivity::class.java).setup().get()
        assertEquals(detail.getString(R.string.data_plans_detail), detail.binding.toolbar.toolbarTitle.text.toString())
    }
}
