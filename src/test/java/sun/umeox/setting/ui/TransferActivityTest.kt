package sun.umeox.setting.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil

/** Handing the admin role to a follower. */
@RunWith(SunPackagesTestRunner::class)
class TransferActivityTest {
    @Test
    fun theAdminHandsTheRoleToTheFollower() {
        SettingsLogin.logIn()
        val transfer = Robolectric.buildActivity(TransferActivity::class.java,
            Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", true)).setup().get()
        SettingsLogin.await { transfer.binding.transfer.adapter!!.itemCount == 2 }
        SettingsLogin.clickItem(transfer.binding.transfer, 1)
        SettingsLogin.dialog().findViewById<View>(sun.brasavel.base.R.id.confirm).performClick()
        waitUntil { transfer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
        val device = SettingsLogin.device()
        val bob = Cloud.state().getAsJsonObject("accounts").getAsJsonObject("bob@example.com")["memberId"].asString
        assertEquals(bob, device["adminId"].asString)
    }
}
