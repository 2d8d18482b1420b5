package sun.umeox.call.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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

    @Test
    fun talkToTheWatch() {
        val main = Calls.mainScreen()
        watch = Watch(Calls.holderId)
        main.findViewById<View>(R.id.ptt).performClick()
        val list = main.findViewById<RecyclerView>(R.id.pttRecyclerView)
        settle { list.findViewById<View>(R.id.goVideo) != null }
        list.findViewById<View>(R.id.goVideo).performClick()
        val intent = generateSequence { Calls.nextStarted() }.first { it.component?.className == PttActivity::class.java.name }
        Calls.closeMain()
        val ptt = Calls.open<PttActivity>(intent)
        settle { watch.invitation != null }
        watch.accept()
        settle { ptt.binding.pushTalk.visibility == View.VISIBLE }
        talk(ptt.binding.speak)
        ptt.binding.pttToolbar.back.performClick()
        settle { ptt.isFinishing && Calls.callStatuses() == listOf(1, 2) }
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
