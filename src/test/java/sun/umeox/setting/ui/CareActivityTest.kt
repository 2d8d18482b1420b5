package sun.umeox.setting.ui

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.R

/** Smart tracking schedules. */
@RunWith(SunPackagesTestRunner::class)
class CareActivityTest {
    private fun open(admin: Boolean = true) = Robolectric.buildActivity(CareActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", admin)).setup().get()

    private fun addDefault(care: CareActivity, minutesRow: Int?) {
        care.binding.careToolbar.toolbarRight.performClick()
        SettingsLogin.runForResult(care, AddCareActivity::class.java) { add ->
            if (minutesRow != null) {
                add.binding.goMode.performClick()
                SettingsLogin.runForResult(add, SelectFreqActivity::class.java) { freq ->
                    SettingsLogin.clickItem(freq.binding.freqRecyclerView, minutesRow)
                    freq.binding.commonToolbar.toolbarRight.performClick()
                }
            }
            add.binding.addCareToolbar.toolbarRight.performClick()
        }
    }

    @Test
    fun anAdminAddsSwitchesAndDeletesASchedule() {
        SettingsLogin.logIn()
        val care = open()
        addDefault(care, 1)
        waitUntil { SettingsLogin.list("locationFreqs").size() == 1 }
        val saved = SettingsLogin.list("locationFreqs")[0].asJsonObject
        assertEquals("10:00", saved["startTime"].asString)
        assertEquals("16:00", saved["endTime"].asString)
        assertEquals("1111111", saved["repeatExpression"].asString)
        assertEquals(300, saved["freq"].asInt)
        waitUntil { care.binding.careRecycler.adapter!!.itemCount == 1 }

        SettingsLogin.row(care.binding.careRecycler, 0).findViewById<View>(R.id.itemSwitch).performClick()
        waitUntil { SettingsLogin.list("locationFreqs")[0].asJsonObject["status"].asInt == 0 }

        SettingsLogin.row(care.binding.careRecycler, 0).findViewById<View>(R.id.itemSuper).performLongClick()
        SettingsLogin.confirm()
        waitUntil { SettingsLogin.list("locationFreqs").size() == 0 }
    }

    @Test
    fun anOverlappingScheduleIsRefusedAndAFollowerCannotAdd() {
        // The clash is with the second schedule; the first one shares the days but not the hours.
        SettingsLogin.logIn(data = """{"locationFreqs":[{"name":"Wake","startTime":"07:00","endTime":"08:00",
            "repeatExpression":"1111111","freq":1800,"status":1,"priority":1},
            {"name":"School","startTime":"09:00","endTime":"12:00",
            "repeatExpression":"1111111","freq":1800,"status":1,"priority":1}]}""")
        val care = open()
        waitUntil { care.binding.careRecycler.adapter!!.itemCount == 2 }
        addDefault(care, null)
        assertEquals(care.getString(R.string.mimo_time_repeqted), ShadowToast.getTextOfLatestToast())
        assertEquals(2, SettingsLogin.list("locationFreqs").size())

        val follower = open(admin = false)
        assertEquals(View.GONE, follower.binding.careToolbar.toolbarRight.visibility)
    }
}
