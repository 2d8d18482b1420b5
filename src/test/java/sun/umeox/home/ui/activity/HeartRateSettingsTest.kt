package sun.umeox.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** The high-heart-rate alert (from the heart screen's menu) and the tracking mode with its time window. */
@RunWith(SunPackagesTestRunner::class)
class HeartRateSettingsTest {
    private fun data(): JsonObject = Cloud.state().getAsJsonObject("devices").getAsJsonObject("W0001").getAsJsonObject("data")

    @Test
    fun alertThresholdFromTheWheelIsWhatTheServerHolds() {
        HomeLogin.seed()
        Cloud.call("POST", "/__admin/devices/W0001/heartRateAlert", """{"minValue":0,"maxValue":150,"status":1}""")
        val heart = HomeLogin.heartScreen()
        fun openAlert(): HeartRateAlertActivity {
            heart.findViewById<View>(R.id.toolbar_right).performClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
            menu.getChildAt(0).performClick()
            return HomeLogin.next(heart) as HeartRateAlertActivity
        }
        val first = openAlert()
        settle { first.binding.fastHRTextView.text.toString() == "150" }
        assertTrue(first.binding.autoSwitch.isChecked)

        // Nothing picked: the switch alone is saved, with the server's threshold.
        first.binding.autoSwitch.performClick()
        first.binding.toolbar.toolbarRight.performClick()
        settle { first.isFinishing }
        fun held() = data().getAsJsonObject("heartRateAlert").let { held -> listOf("minValue", "maxValue", "status").map { held[it].asInt } }
        assertEquals(listOf(0, 150, 0), held())

        val alert = openAlert()
        settle { alert.binding.fastHRTextView.text.toString() == "150" }
        alert.binding.fastHRTextView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<WheelView>(R.id.bpmWheelView).setCurrentItem(130, false)
        dialog.findViewById<View>(R.id.save).performClick()
        assertEquals("190", alert.binding.fastHRTextView.text.toString())
        alert.binding.autoSwitch.performClick()
        alert.binding.toolbar.toolbarRight.performClick()
        settle { alert.isFinishing }
        assertEquals(listOf(0, 190, 1), held())
    }

    @Test
    fun trackingModeSavesAValidWindowIntervalAndDays() {
        HomeLogin.seed()
        Cloud.call("POST", "/__admin/devices/W0001/heartRateFreq",
            """{"startTime":"08:00","endTime":"20:00","freq":1800,"repeatExpression":"0111110","status":1}""")
        HomeLogin.logIn()
        // Nothing in the app starts this screen: it is opened with the watch's id, as its callers would.
        val mode = Robolectric.buildActivity(HeartRateTrackModeActivity::class.java, Intent().putExtra("deviceId", "W0001")).setup().get()
        settle { mode.binding.trackModeTextViw.text.toString() == "08:00 - 20:00" }
        assertEquals(listOf(false, true, true, true, true, true, false),
            listOf(mode.binding.sundayCheckbox, mode.binding.mondayCheckbox, mode.binding.tuesdayCheckbox,
                mode.binding.wednesdayCheckbox, mode.binding.thursdayCheckbox, mode.binding.fridayCheckbox,
                mode.binding.saturdayCheckbox).map { it.isChecked })

        mode.binding.trackModeTextViw.performClick()
        val request = shadowOf(mode).nextStartedActivityForResult
        val time = Robolectric.buildActivity(HeartRateTrackTimeActivity::class.java, request.intent).setup().get()
        fun pick(wheel: WheelView, item: Int) { wheel.setCurrentItem(item, false); time.onScrollingFinished(wheel) }
        pick(time.binding.starHour, 21)
        pick(time.binding.endHour, 7)
        time.binding.toolbar.toolbarRight.performClick()
        assertFalse("an end before the start is refused", time.isFinishing)
        pick(time.binding.endHour, 22)
        pick(time.binding.endMin, 30)
        time.binding.toolbar.toolbarRight.performClick()
        assertTrue(time.isFinishing)
        shadowOf(mode).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(time).resultIntent)

        mode.binding.intervalTextView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<WheelView>(R.id.wv_choose).setCurrentItem(2, false)
        dialog.findViewById<View>(R.id.setting_ok).performClick()
        mode.binding.mondayCheckbox.performClick()
        mode.binding.toolbar.toolbarRight.performClick()
        settle { mode.isFinishing }
        val held = data().getAsJsonObject("heartRateFreq")
        assertEquals(listOf("21:10", "22:30", "3600", "0011110", "1"),
            listOf("startTime", "endTime", "freq", "repeatExpression", "status").map { held[it].asString })
    }
}
