package sun.umeox.home.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.util.PopWindowUtil
import sun.brasavel.base.testing.waitUntil
import sun.umeox.map.MapRun
import java.time.Duration

/** The Amigo side's location tab of the main screen. */
@RunWith(SunPackagesTestRunner::class)
class AmigoLocationFragmentTest {
    /** A picked route is kept per watch (Hawk "pinkRedIco<deviceId>"); the next test starts without it. */
    @After
    fun forgetPickedRoutes() {
        if (com.orhanobut.hawk.Hawk.isBuilt()) com.orhanobut.hawk.Hawk.deleteAll()
    }

    @Test
    fun theLocationTabShowsTheWatchAtItsServerPositionAndItsSafeZone() {
        val main = MapRun.startMain()
        val map = MapRun.shownMap(MapRun.locationTab(main))
        // The tab asks for the position after a 500 ms debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { map.markers.isNotEmpty() && map.circles.any { it.radius > 0 } }
        assertEquals(LatLng(22.5, 114.0), map.markers.single().position)
        val zones = map.circles.filter { it.radius > 0 }
        assertEquals(listOf(LatLng(22.51, 114.01) to 300.0), zones.map { it.center to it.radius })
    }

    @Test
    fun pickingTwoSafeZonesShowsTheWatchWithItsWalkingTimeToTheSecond() {
        val main = MapRun.startMain()
        Cloud.call("POST", "/__admin/devices/W0001/fences", """{"id":8,"startTime":"08:00","endTime":"18:00",
            "repeatExpression":"1111111","status":1,"enterAlarm":1,"leaveAlarm":1,"ownerType":1,
            "fence":{"name":"Park","latitude":22.52,"longitude":114.02,"radius":200,"type":1,"address":"Park Road"}}""")
        val tab = MapRun.locationTab(main)
        val map = MapRun.shownMap(tab)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { map.markers.isNotEmpty() }
        val zonesMenu = main.findViewById<View>(sun.umeox.home.R.id.toolbar_right)
        waitUntil { zonesMenu.visibility == View.VISIBLE }
        zonesMenu.performClick()
        val list = PopWindowUtil.popAdapter!!
        list.getOnItemClickListener()!!.onItemClick(list, zonesMenu, 0) // from: School
        list.getOnItemClickListener()!!.onItemClick(list, zonesMenu, 0) // to: Park, the one left
        waitUntil { map.infoWindowView != null }
        assertEquals(LatLng(22.5, 114.0), map.infoWindowMarker!!.position)
        val time = map.infoWindowView!!.findViewById<TextView>(sun.umeox.map.R.id.totalTime).text.toString()
        assertTrue(time, Regex("\\d+ mins?").matches(time))
        waitUntil { map.polylines.isNotEmpty() } // the route line stays, and so do the zones' circles
        assertTrue(map.circles.any { it.center == LatLng(22.52, 114.02) && it.radius == 200.0 })
        val asked = Cloud.state().getAsJsonArray("directions").map { it.asJsonObject.get("destination").asString }
        assertEquals(listOf("22.52,114.02", "22.52,114.02"), asked)
    }
}
