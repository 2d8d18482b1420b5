package sun.umeox.setting.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil

/** The shutdown, alarm-off, call-limit and video-limit switches. */
@RunWith(SunPackagesTestRunner::class)
class CommonActivityTest {
    @Test
    fun eachSwitchShowsAndChangesItsSettingOnTheWatch() {
        SettingsLogin.logIn(data = """{"setting":{"forbiddenShutdown":0,"offAlarm":1,"whiteList":0,"forbiddenVideoCall":0}}""")
        for ((type, key) in listOf("shutdown" to "forbiddenShutdown", "offAlarm" to "offAlarm",
                "callLimit" to "whiteList", "videoLimit" to "forbiddenVideoCall")) {
            val screen = Robolectric.buildActivity(CommonActivity::class.java,
                Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("type", type)).setup().get()
            val before = SettingsLogin.doc("setting")[key].asInt
            // the screen has loaded once its loading indicator is gone; the switch then shows the watch's setting
            val loading = ShadowDialog.getLatestDialog()
            waitUntil { !loading.isShowing }
            assertEquals(before == 1, screen.binding.paramsSwitch.isChecked)
            screen.binding.paramsSwitch.performClick()
            waitUntil { SettingsLogin.doc("setting")[key].asInt == 1 - before }
        }
    }
}
