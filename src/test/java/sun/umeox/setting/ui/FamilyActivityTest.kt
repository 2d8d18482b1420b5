package sun.umeox.setting.ui

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.R

/** Family members, followers and contacts of the watch. */
@RunWith(SunPackagesTestRunner::class)
class FamilyActivityTest {
    private val grandma = """{"contacts":[{"name":"Grandma","phone":"123","avatar":"","type":4}]}"""

    private fun open(admin: Boolean) = Robolectric.buildActivity(FamilyActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", admin)).setup().get()

    private fun rows(a: FamilyActivity) = a.binding.familyRecyclerView.adapter!!.itemCount

    /** The names the list draws. */
    private fun names(a: FamilyActivity) = (0 until rows(a)).map {
        SettingsLogin.row(a.binding.familyRecyclerView, it).findViewById<android.widget.TextView>(R.id.name).text.toString()
    }

    @Test
    fun anAdminInvitesAFollowerAndAddsAContactThroughTheTypeScreen() {
        SettingsLogin.logIn()
        Cloud.seed("""{"accounts":[{"account":"carl@example.com","password":"secret3","nickname":"Carl"}]}""")
        val family = open(true)
        waitUntil { rows(family) == 2 }
        family.binding.familyToolbar.toolbarRight.performClick()
        SettingsLogin.runForResult(family, FamilyTypeActivity::class.java) { type ->
            SettingsLogin.row(type.binding.typeRecyclerView, 0).findViewById<View>(R.id.typeCardView).performClick()
            SettingsLogin.runForResult(type, AddFollowerActivity::class.java) { invite ->
                invite.binding.email.setText("carl@example.com")
                invite.binding.saveButton.performClick()
                waitUntil { invite.isFinishing }
            }
        }
        waitUntil { rows(family) == 3 }
        assertEquals(3, SettingsLogin.device().getAsJsonObject("members").size())

        family.binding.familyToolbar.toolbarRight.performClick()
        SettingsLogin.runForResult(family, FamilyTypeActivity::class.java) { type ->
            SettingsLogin.row(type.binding.typeRecyclerView, 1).findViewById<View>(R.id.typeCardView).performClick()
            SettingsLogin.runForResult(type, AddContactActivity::class.java) { add ->
                shadowOf(add.application).grantPermissions(android.Manifest.permission.CAMERA)
                add.binding.contactAvatar.performClick()
                val pick = shadowOf(add).nextStartedActivityForResult
                val png = java.io.File.createTempFile("face", ".png")
                png.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
                shadowOf(add).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().putExtra("selected_picture_path", png.path))
                add.binding.contactName.setText("Grandpa")
                add.binding.contactPhone.setText("0123456")
                add.binding.saveButton.performClick()
                waitUntil { add.isFinishing }
            }
        }
        waitUntil { rows(family) == 4 }
        val contact = SettingsLogin.list("contacts")[0].asJsonObject
        assertEquals("Grandpa", contact["name"].asString)
        assertEquals("0123456", contact["phone"].asString)
        val avatar = contact["avatar"].asString
        assertTrue(avatar, avatar.contains("/files/"))
        assertTrue(java.net.URL(avatar).readBytes().isNotEmpty())
    }

    @Test
    fun anAdminRenamesAContactAndDeletesItAndAFollower() {
        SettingsLogin.logIn(data = grandma)
        val family = open(true)
        waitUntil { rows(family) == 3 }
        SettingsLogin.clickItem(family.binding.familyRecyclerView, 2)
        SettingsLogin.runForResult(family, ModifyFamilyActivity::class.java) { edit ->
            edit.binding.nameEditText.setText("Granny")
            edit.binding.toolbar.toolbarRight.performClick()
            waitUntil { edit.isFinishing }
        }
        waitUntil { SettingsLogin.list("contacts")[0].asJsonObject["name"].asString == "Granny" }
        waitUntil { names(family) == listOf("Ann", "Bob", "Granny") }

        SettingsLogin.clickItem(family.binding.familyRecyclerView, 2, long = true)
        SettingsLogin.confirm()
        waitUntil { SettingsLogin.list("contacts").size() == 0 }
        waitUntil { names(family) == listOf("Ann", "Bob") }
        SettingsLogin.clickItem(family.binding.familyRecyclerView, 1, long = true)
        SettingsLogin.confirm()
        waitUntil { SettingsLogin.device().getAsJsonObject("members").size() == 1 }
        waitUntil { names(family) == listOf("Ann") }
    }

    @Test
    fun aFollowerOnlyReadsTheList() {
        SettingsLogin.logIn(admin = false, data = grandma)
        val family = open(false)
        waitUntil { rows(family) == 3 }
        assertEquals(View.GONE, family.binding.familyToolbar.toolbarRight.visibility)
        ShadowDialog.reset()
        SettingsLogin.clickItem(family.binding.familyRecyclerView, 2, long = true)
        SettingsLogin.clickItem(family.binding.familyRecyclerView, 2)
        SettingsLogin.noFormDialog()
        assertNull(shadowOf(family).peekNextStartedActivity())
    }
}
