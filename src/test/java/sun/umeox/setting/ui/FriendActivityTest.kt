package sun.umeox.setting.ui

import android.content.Intent
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil

/** The watch's friends. */
@RunWith(SunPackagesTestRunner::class)
class FriendActivityTest {
    private val friends = """{"friends":[{"memberId":"F1","name":"Mia","phone":"","avatar":"","type":3},
        {"memberId":"F2","name":"Tom","phone":"","avatar":"","type":3}]}"""

    private fun open(admin: Boolean) = Robolectric.buildActivity(FriendActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", admin)).setup().get()

    @Test
    fun anAdminDeletesAFriend() {
        SettingsLogin.logIn(data = friends)
        val screen = open(true)
        waitUntil { screen.binding.recyclerView.adapter!!.itemCount == 2 }
        SettingsLogin.clickItem(screen.binding.recyclerView, 0, long = true)
        SettingsLogin.confirm()
        waitUntil { SettingsLogin.list("friends").size() == 1 }
        val left = SettingsLogin.list("friends")
        org.junit.Assert.assertEquals("F2", left[0].asJsonObject["memberId"].asString)
        org.junit.Assert.assertEquals(1, left.size())
    }

    @Test
    fun aFollowerCannotDelete() {
        SettingsLogin.logIn(admin = false, data = friends)
        val screen = open(false)
        waitUntil { screen.binding.recyclerView.adapter!!.itemCount == 2 }
        ShadowDialog.reset()
        SettingsLogin.clickItem(screen.binding.recyclerView, 0, long = true)
        SettingsLogin.noFormDialog()
    }
}
