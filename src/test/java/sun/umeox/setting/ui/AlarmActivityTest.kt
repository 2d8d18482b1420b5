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
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.adapter.AlarmAdapter
import sun.umeox.setting.R

/** Alarms with the wheels, the weekday and the label screens. */
@RunWith(SunPackagesTestRunner::class)
class AlarmActivityTest {
    private fun open(admin: Boolean) = Robolectric.buildActivity(AlarmActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", admin)).setup().get()

    private fun alarm(key: String) = SettingsLogin.list("alarms")[0].asJsonObject[key].asString

    private fun label(add: AddAlarmActivity, text: String) {
        add.binding.label.performClick()
        SettingsLogin.runForResult(add, LabelActivity::class.java) {
            it.binding.setLabel.editText.setText(text)
            it.binding.labelToolbar.toolbarRight.performClick()
        }
    }

    @Test
    fun anAdminAddsEditsSwitchesAndDeletesAnAlarm() {
        SettingsLogin.logIn()
        val alarms = open(true)
        alarms.binding.alarmToolbar.toolbarRight.performClick()
        SettingsLogin.runForResult(alarms, AddAlarmActivity::class.java) { add ->
            label(add, "School")
            add.binding.repeat.performClick()
            SettingsLogin.runForResult(add, WeekActivity::class.java) { week ->
                SettingsLogin.clickItem(week.binding.weekRecyclerview, 0)
                week.binding.weekToolbar.toolbarRight.performClick()
            }
            add.binding.addAlarmToolbar.toolbarRight.performClick()
        }
        waitUntil { SettingsLogin.list("alarms").size() == 1 }
        assertEquals("School", alarm("alarmName"))
        assertEquals("08:01", alarm("alarmTime"))
        assertEquals("0111111", alarm("repeatExpression"))
        waitUntil { alarms.binding.alarmRecyclerView.adapter!!.itemCount == 1 }

        SettingsLogin.row(alarms.binding.alarmRecyclerView, 0).findViewById<View>(R.id.itemAlarm).performClick()
        SettingsLogin.runForResult(alarms, AddAlarmActivity::class.java) { edit ->
            label(edit, "Piano")
            edit.binding.addAlarmToolbar.toolbarRight.performClick()
        }
        waitUntil { alarm("alarmName") == "Piano" }
        assertEquals("0111111", alarm("repeatExpression"))

        SettingsLogin.row(alarms.binding.alarmRecyclerView, 0).findViewById<View>(R.id.alarmSwitch).performClick()
        waitUntil { alarm("status") == "0" }

        SettingsLogin.row(alarms.binding.alarmRecyclerView, 0).findViewById<View>(R.id.itemAlarm).performLongClick()
        SettingsLogin.confirm()
        waitUntil { SettingsLogin.list("alarms").size() == 0 }
    }

    @Test
    fun editingOnlyTheLabelKeepsTheStoredTimeAndTheSwitchedStatus() {
        SettingsLogin.logIn(data = """{"alarms":[{"alarmName":"Wake","alarmTime":"07:00","repeatExpression":"1111111","status":1,"repeatFlag":1}]}""")
        val alarms = open(true)
        waitUntil { alarms.binding.alarmRecyclerView.adapter!!.itemCount == 1 }
        SettingsLogin.row(alarms.binding.alarmRecyclerView, 0).findViewById<View>(R.id.alarmSwitch).performClick()
        waitUntil { (alarms.binding.alarmRecyclerView.adapter as AlarmAdapter).data[0].status == 0 }
        SettingsLogin.row(alarms.binding.alarmRecyclerView, 0).findViewById<View>(R.id.itemAlarm).performClick()
        SettingsLogin.runForResult(alarms, AddAlarmActivity::class.java) { edit ->
            label(edit, "Run")
            edit.binding.addAlarmToolbar.toolbarRight.performClick()
        }
        waitUntil { alarm("alarmName") == "Run" }
        assertEquals(listOf("07:00", "0"), listOf(alarm("alarmTime"), alarm("status")))
    }

    @Test
    fun aLabelLongerThanEightCharactersIsRefused() {
        SettingsLogin.logIn()
        val label = Robolectric.buildActivity(LabelActivity::class.java).setup().get()
        label.binding.setLabel.editText.setText("Swimming1")
        label.binding.labelToolbar.toolbarRight.performClick()
        assertEquals(label.getString(R.string.content_restrictions), ShadowToast.getTextOfLatestToast())
        assertFalse(label.isFinishing)
        label.binding.setLabel.editText.setText("Swimming")
        label.binding.labelToolbar.toolbarRight.performClick()
        assertTrue(label.isFinishing)
        assertEquals("Swimming", shadowOf(label).resultIntent.getStringExtra("label"))
    }

    @Test
    fun aFollowerCannotAddSwitchOrDelete() {
        SettingsLogin.logIn(admin = false, data = """{"alarms":[{"alarmName":"Wake","alarmTime":"07:00","repeatExpression":"1111111","status":1,"repeatFlag":1}]}""")
        val alarms = open(false)
        waitUntil { alarms.binding.alarmRecyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, alarms.binding.alarmToolbar.toolbarRight.visibility)
        ShadowDialog.reset()
        val row = SettingsLogin.row(alarms.binding.alarmRecyclerView, 0)
        row.findViewById<View>(R.id.itemAlarm).performLongClick()
        row.findViewById<View>(R.id.alarmSwitch).performClick()
        SettingsLogin.noFormDialog()
        assertEquals("1", alarm("status"))
    }
}
