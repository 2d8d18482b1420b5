package sun.umeox.call.ui

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle

/** Push-to-talk with the watch, from the MiMo PTT page and from the watch's push. */
@RunWith(SunPackagesTestRunner::class)
class PttTest {
    private lateinit var watch: Watch

    /** Holds the talk button down, then lets it go: the watch hears the app only meanwhile. */
    private fun talk(speak: View) {
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle { watch.hearing }
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle { !watch.hearing }
    }

    /** Opens push-to-talk with the watch from the PTT page; the watch accepts. */
    private fun openPtt(): ActivityController<PttActivity> {
        val main = Calls.mainScreen()
        watch = Watch(Calls.holderId)
        main.findViewById<View>(R.id.ptt).performClick()
        val list = main.findViewById<RecyclerView>(R.id.pttRecyclerView)
        settle { list.findViewById<View>(R.id.goVideo) != null }
        list.findViewById<View>(R.id.goVideo).performClick()
        val intent = generateSequence { Calls.nextStarted() }.first { it.component?.className == PttActivity::class.java.name }
        Calls.closeMain()
        val screen = Robolectric.buildActivity(PttActivity::class.java, intent).setup()
        settle { watch.invitation != null }
        watch.accept()
        settle { screen.get().binding.pushTalk.visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun talkToTheWatch() {
        val ptt = openPtt().get()
        talk(ptt.binding.speak)
        ptt.binding.pttToolbar.back.performClick()
        settle { ptt.isFinishing && Calls.callStatuses() == listOf(1, 2) }
    }

    /** The watch joining again (a reconnect) keeps one count of seconds; the closed screen leaves no receiver. */
    @Test
    fun aRejoinCountsOnceAndTheClosedScreenLeavesNoReceiver() {
        val screen = openPtt()
        val ptt = screen.get()
        ptt.onMediaEvent(4)
        settle { true }
        val before = ptt.timeCount
        Thread.sleep(3000)
        settle { true }
        assertTrue("${ptt.timeCount - before} s counted in 3 s", ptt.timeCount - before <= 4)
        ptt.binding.pttToolbar.back.performClick()
        settle { ptt.isFinishing }
        screen.destroy()
        assertTrue(shadowOf(ptt.application).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG) })
    }

    @Test
    fun watchTalksFirstThenCancels() {
        Calls.mainScreen()
        Calls.closeMain()
        watch = Watch(Calls.holderId)
        Calls.push("cmd" to "63", "callType" to "3", "callChannel" to "chP1", "fromMemberId" to Calls.holderId)
        val ptt = Calls.open<PttIncomingActivity>(generateSequence { Calls.nextStarted() }.first { it.component?.className == PttIncomingActivity::class.java.name })
        watch.call(Calls.memberId, "chP1")
        settle { watch.accepted != null }
        watch.join("chP1")
        settle { ptt.binding.pushTalk.visibility == View.VISIBLE }
        talk(ptt.binding.speak)
        Calls.push("cmd" to "64", "callChannel" to "chP1", "fromMemberId" to Calls.holderId)
        // the screen finishes 1 s after it sends its end record: wait for the record to land
        settle { ptt.isFinishing && Calls.callStatuses().isNotEmpty() }
        assertEquals(listOf(2), Calls.callStatuses())
    }
}
