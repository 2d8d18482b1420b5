package sun.umeox.chat

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.chat.ChatScreens.item
import sun.umeox.chat.ChatScreens.touch
import sun.umeox.home.ui.activity.AmigoMainActivity
import sun.umeox.home.ui.activity.HomeLogin
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** The watch's notifications, opened from the Amigo main screen's bell. */
@RunWith(SunPackagesTestRunner::class)
class NotificationsTest {
    @org.junit.Before
    fun fresh() = ChatScreens.freshApp()

    private fun notify(type: Int, title: String, biz: JsonObject? = null) = JsonObject().apply {
        addProperty("type", type); addProperty("title", title); addProperty("content", title)
        addProperty("msgTime", System.currentTimeMillis())
        if (biz != null) addProperty("bizData", biz.toString())
    }

    private fun post(vararg items: JsonObject) =
        Cloud.call("POST", "/__admin/devices/W0001/notifications", JsonArray().apply { items.forEach { add(it) } }.toString())

    @Test
    fun showsPlaysAndOpensWhatTheServerHoldsThenRefreshesAndLoadsMore() {
        HomeLogin.seed()
        ChatScreens.grantAll()
        ChatScreens.amrDecoder()
        val intent = HomeLogin.logIn()
        val sos = ChatScreens.watchRecording(2)
        post(*Array(3) { notify(17, "Battery low $it") })
        post(notify(13, "SOS", JsonObject().apply { addProperty("fileUrl", sos) }))
        post(*Array(7) { notify(17, "Battery low ${it + 3}") })
        post(notify(14, "Where", JsonObject().apply { addProperty("latitude", 22.5); addProperty("longitude", 114.0) }))
        val players = mutableListOf<android.media.MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { p, _ -> players.add(p) }
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, intent).setup().get()
        settle { "Leo" in texts(main) }
        main.findViewById<View>(R.id.toolbarNotification).performClick()
        val page = HomeLogin.next(main)
        val list = page.findViewById<RecyclerView>(R.id.refresh_load_recyclerView)
        val shown = { list.adapter!!.itemCount - 2 }
        settle { shown() == 10 }
        assertTrue(texts(page).toString(), "Battery low 9" in texts(page) && "Battery low 1" !in texts(page))

        // the newest, a location, opens the map there
        item(list, 1)!!.performClick()
        val map = shadowOf(page).nextStartedActivity
        assertEquals("sun.brasavel.map.NotifyMapsActivity", map.component!!.className)
        assertEquals(22.5, map.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals("W0001", map.getStringExtra("deviceId"))

        // the SOS recording downloads and plays, with the playback animation running
        list.scrollToPosition(9)
        val sosRow = (1..10).map { item(list, it)!! }.first { it.findViewById<View>(R.id.sosConstraintLayout).visibility == View.VISIBLE }
        sosRow.findViewById<View>(R.id.sosConstraintLayout).performClick()
        settle { players.any { it.isPlaying } }
        assertTrue((sosRow.findViewById<ImageView>(R.id.playSos).drawable as AnimationDrawable).isRunning)

        // pulling up loads the older ones, pulling down fetches a newer one
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        item(list, 0)
        touch(list, MotionEvent.ACTION_DOWN, 1400f)
        for (y in 1300 downTo 100 step 100) touch(list, MotionEvent.ACTION_MOVE, y.toFloat())
        touch(list, MotionEvent.ACTION_UP, 100f)
        settle { shown() == 12 }
        post(notify(17, "Battery low 10"))
        list.scrollToPosition(0)
        item(list, 0)
        touch(list, MotionEvent.ACTION_DOWN, 100f)
        for (y in 200..1400 step 100) touch(list, MotionEvent.ACTION_MOVE, y.toFloat())
        touch(list, MotionEvent.ACTION_UP, 1400f)
        settle { shown() == 13 }
        assertTrue(texts(page).toString(), "Battery low 10" in texts(page))
    }
}
