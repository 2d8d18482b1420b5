package sun.umeox.setting.ui

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.R

/** Focus-mode (class) schedules with up to three periods. */
@RunWith(SunPackagesTestRunner::class)
class ClassActivityTest {
    private fun open() = Robolectric.buildActivity(ClassActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", true)).setup().get()

    private fun mode() = SettingsLogin.list("classModes")[0].asJsonObject

    @Test
    fun anAdminAddsRenamesSwitchesAndDeletesASchedule() {
        SettingsLogin.logIn()
        val classes = open()
        classes.binding.classToolbar.toolbarRight.performClick()
        SettingsLogin.runForResult(classes, AddClassActivity::class.java) { add ->
            add.findViewById<View>(R.id.confirm).performClick()
        }
        waitUntil { SettingsLogin.list("classModes").size() == 1 }
        val period = mode().getAsJsonArray("subList")[0].asJsonObject
        assertEquals("09:00", period["startTime"].asString)
        assertEquals("16:00", period["endTime"].asString)
        waitUntil { classes.binding.recyclerView.adapter!!.itemCount == 1 }

        SettingsLogin.row(classes.binding.recyclerView, 0).findViewById<View>(R.id.detail).performClick()
        SettingsLogin.runForResult(classes, AddClassActivity::class.java) { edit ->
            edit.findViewById<View>(R.id.nameCarView).performClick()
            SettingsLogin.runForResult(edit, LabelActivity::class.java) {
                it.binding.setLabel.editText.setText("Maths")
                it.binding.labelToolbar.toolbarRight.performClick()
            }
            edit.findViewById<View>(R.id.confirm).performClick()
        }
        waitUntil { mode()["name"].asString == "Maths" }

        SettingsLogin.row(classes.binding.recyclerView, 0).findViewById<View>(R.id.classSwitch).performClick()
        waitUntil { mode()["status"].asString == "0" }

        SettingsLogin.clickItem(classes.binding.recyclerView, 0, long = true)
        SettingsLogin.confirm()
        waitUntil { SettingsLogin.list("classModes").size() == 0 }
    }

    @Test
    fun anOverlappingPeriodIsRefusedAndTheThirdPeriodIsTheLast() {
        SettingsLogin.logIn()
        val add = Robolectric.buildActivity(AddClassActivity::class.java).setup().get()
        add.binding.toolbar.toolbarRight.performClick()
        add.binding.toolbar.toolbarRight.performClick()
        assertEquals(3, add.binding.recyclerView.adapter!!.itemCount - 1)
        assertEquals(View.GONE, add.binding.toolbar.toolbarRight.visibility)
        add.findViewById<View>(R.id.confirm).performClick()
        assertEquals(add.getString(R.string.mimo_time_repeqted), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }
}
