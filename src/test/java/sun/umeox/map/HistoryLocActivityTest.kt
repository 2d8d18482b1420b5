package sun.umeox.map

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.map.NotifyMapsActivity

/** A day's positions (HistoryLocActivity) and the place a notification came from (NotifyMapsActivity). */
@RunWith(SunPackagesTestRunner::class)
class HistoryLocActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = LatLng(22.49, 113.99)
    private val park = LatLng(22.5, 114.0)

    @Test
    fun todaysPositionsShowAsStartAndEndJoinedByALineAndATapShowsThePoint() {
        MapRun.startMain()
        val intent = Intent(app, HistoryLocActivity::class.java).putExtra("deviceId", "W0001")
        val activity = Robolectric.buildActivity(HistoryLocActivity::class.java, intent).setup().get()
        val map = MapRun.shownMap(activity)
        waitUntil { map.markers.size == 2 }
        assertEquals(listOf(home, park), map.markers.map { it.position })
        assertTrue(map.polylines.any { it.points == listOf(home, park) })
        assertEquals("${MapRun.today} 10:00:00", activity.binding.time.text.toString())
        assertEquals("Park Road", activity.binding.address.text.toString())

        map.performMarkerClick(map.markers[0])
        assertEquals("${MapRun.today} 08:00:00", activity.binding.time.text.toString())
        assertEquals("Home Street", activity.binding.address.text.toString())
    }

    @Test
    fun aNotificationsPlaceShowsAsTheWatchMarker() {
        MapRun.startMain()
        val intent = Intent(app, NotifyMapsActivity::class.java)
            .putExtra("latitude", 22.52).putExtra("longitude", 114.02).putExtra("deviceId", "W0001")
        val activity = Robolectric.buildActivity(NotifyMapsActivity::class.java, intent).setup().get()
        val map = MapRun.shownMap(activity)
        waitUntil { map.markers.isNotEmpty() }
        assertEquals(LatLng(22.52, 114.02), map.markers.single().position)
    }
}
