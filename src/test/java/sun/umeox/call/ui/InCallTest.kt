package sun.umeox.call.ui

import android.content.pm.ActivityInfo
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.ui.activity.HomeLogin.settle

/** The watch calls: the push opens the incoming screen, the watch's RTM invitation makes it answerable. */
@RunWith(SunPackagesTestRunner::class)
class InCallTest {
    private lateinit var watch: Watch
    private lateinit var incoming: InActivity

    private fun ring(cmd: String, type: String) {
        Calls.mainScreen()
        Calls.closeMain()
        watch = Watch(Calls.holderId)
        Calls.push("cmd" to cmd, "callType" to type, "callChannel" to "chW1", "fromMemberId" to Calls.holderId)
        incoming = Calls.open(generateSequence { Calls.nextStarted() }.first { it.component?.className == InActivity::class.java.name })
        watch.call(Calls.memberId, "chW1")
        settle { watch.delivered && incoming.binding.incomingVideoAnswer.visibility == View.VISIBLE }
    }

    @Test
    fun answeredVideoCallEndsWhenTheWatchHangsUp() {
        ring("50", "1")
        // the app's start while the call runs (App.InActivityIsRunning) brings this screen back rather than a new one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, incoming.packageManager.getActivityInfo(incoming.componentName, 0).launchMode)
        incoming.binding.incomingVideoAnswer.performClick()
        settle { watch.accepted != null }
        watch.join("chW1")
        settle { incoming.binding.incomingVideoTime.text.startsWith("02:") }
        watch.hangUp()
        settle { incoming.isFinishing && Calls.callStatuses() == listOf(2) }
        assertEquals(incoming.getString(sun.umeox.call.R.string.userHangUp), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedVoiceCall() {
        ring("55", "2")
        incoming.binding.incomingVideoHangup.performClick()
        // the screen finishes 1 s after it sends its end record: wait for the record to land
        settle { watch.refused != null && incoming.isFinishing && Calls.callStatuses().isNotEmpty() }
        assertEquals(listOf(2), Calls.callStatuses())
    }
}
