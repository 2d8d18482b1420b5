package sun.umeox.setting.ui

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.chat.ChatScreens.item
import sun.umeox.chat.ChatScreens.touch
import sun.umeox.setting.R
import java.time.LocalDate

/** The album by day, "more of this day" and the single-picture pager. */
@RunWith(SunPackagesTestRunner::class)
class PhotoActivityTest {
    @Test
    fun theAlbumShowsADayLoadsTheRestOfItAndOpensAPicture() {
        val today = LocalDate.now()
        val photos = (10..20).joinToString(",") { """{"url":"http://127.0.0.1:1/p$it.png","uploadTime":"$today 09:$it:00"}""" } +
            """,{"url":"http://127.0.0.1:1/old.png","uploadTime":"${today.minusDays(10)} 08:00:00"}"""
        SettingsLogin.logIn(data = """{"photos":[$photos]}""")
        val album = Robolectric.buildActivity(PhotoActivity::class.java, Intent().putExtra("deviceId", SettingsLogin.DEVICE)).setup().get()
        fun grid(): GridView? = album.binding.refreshView.let { rv ->
            if (rv.childCount == 0) rv.layout(0, 0, 1080, 6000)
            album.findViewById(R.id.picture_gridview)
        }
        waitUntil { grid()?.adapter?.count == 9 }
        album.findViewById<View>(R.id.picture_load_more).performClick()
        waitUntil { grid()!!.adapter.count == 11 }

        val cell = grid()!!.adapter.getView(2, null, grid())
        cell.performClick()
        val intent = shadowOf(album).nextStartedActivity
        assertEquals(BabySinglePictureActivity::class.java.name, intent.component!!.className)
        val single = Robolectric.buildActivity(BabySinglePictureActivity::class.java, intent).setup().get()
        val pager = single.findViewById<ViewPager>(R.id.picture_pager)
        assertEquals(11, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)

        // pulling up loads the older days
        val days = album.binding.refreshView
        val held = days.adapter!!.itemCount
        days.scrollToPosition(held - 1)
        item(days, 0)
        touch(days, MotionEvent.ACTION_DOWN, 1400f)
        for (y in 1300 downTo 100 step 100) touch(days, MotionEvent.ACTION_MOVE, y.toFloat())
        touch(days, MotionEvent.ACTION_UP, 100f)
        waitUntil { days.adapter!!.itemCount == held + 1 }
    }
}
