package sun.umeox.call.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle

/** A video call to the watch from the MiMo calls page; the test plays the watch's end. */
@RunWith(SunPackagesTestRunner::class)
class OutCallTest {
    private lateinit var watch: Watch
    private lateinit var out: OutActivity
    private lateinit var screen: ActivityController<OutActivity>

    /** Logs in, opens the calls page, taps the watch's video button and lets the watch ring. */
    private fun dial() {
        val main = Calls.mainScreen()
        watch = Watch(Calls.holderId)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_call
        val list = main.findViewById<RecyclerView>(R.id.callRecyclerView)
        settle { list.findViewById<View>(R.id.goVideo) != null }
        list.findViewById<View>(R.id.goVideo).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == OutActivity::class.java.name }
        Calls.closeMain()
        screen = Robolectric.buildActivity(OutActivity::class.java, intent).setup()
        out = screen.get()
        settle { watch.invitation != null }
    }

    /** Dials and lets the watch answer: the call's countdown runs. */
    private fun answered() {
        dial()
        watch.accept()
        settle { out.binding.videoTime.text.startsWith("02:") }
    }

    @Test
    fun watchAnswersThenTheUserHangsUp() {
        answered()
        out.binding.outCenter.performClick()
        settle { out.isFinishing && Calls.callStatuses() == listOf(1, 2) }
    }

    /** Camera off turns the call to voice: back on screen the camera stays off; the closed screen leaves no receiver. */
    @Test
    fun cameraTurnedOffStaysOffAndTheClosedScreenLeavesNoReceiver() {
        answered()
        out.binding.outLeft.performClick()
        settle { out.binding.voiceCallLayout.visibility == View.VISIBLE && "5000" in watch.messages }
        screen.pause().resume()
        assertEquals(0, out.binding.dragview.childCount)
        out.binding.outCenter.performClick()
        settle { out.isFinishing }
        screen.destroy()
        assertTrue(shadowOf(out.application).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG) })
    }

    @Test
    fun busyWatchRefuses() {
        dial()
        watch.refuse("1000")
        settle { out.isFinishing }
        assertEquals(out.getString(sun.umeox.call.R.string.callBusy), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1), Calls.callStatuses())
    }

    @Test
    fun unansweredCallEnds() {
        dial()
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS)
        settle { out.isFinishing && Calls.callStatuses() == listOf(1, 2) }
        assertTrue(watch.invitationEnded || watch.canceled)
    }

    /** From chat: the chat page's video button opens the call screen for the same watch, and it rings. */
    @Test
    fun chatsVideoButtonCallsTheWatch() {
        sun.umeox.chat.ChatScreens.freshApp()
        Calls.ids = sun.umeox.home.ui.activity.HomeLogin.seed()
        val chat = sun.umeox.chat.ChatScreens.openChatFromMessages()
        watch = Watch(Calls.holderId)
        chat.findViewById<View>(sun.umeox.chat.R.id.go_video).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(listOf(OutActivity::class.java.name, "W0001", "1"),
            listOf(intent.component?.className, intent.getStringExtra("deviceId"), intent.getStringExtra("type")))
        out = Robolectric.buildActivity(OutActivity::class.java, intent).setup().get()
        settle { watch.invitation != null }
        out.binding.outCenter.performClick()
        settle { out.isFinishing && watch.canceled }
    }
}
