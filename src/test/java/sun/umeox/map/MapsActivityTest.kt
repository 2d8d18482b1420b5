package sun.umeox.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import brasavel.mimo.activity.AmigoWelcomeActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.base.util.DeviceUtils

/** The map screen, the guest map and the illegal-coordinate rule. */
@RunWith(SunPackagesTestRunner::class)
class MapsActivityTest {

    private fun open(): MapsActivity {
        MapRun.startMain()
        val intent = Intent(RuntimeEnvironment.getApplication(), MapsActivity::class.java).putExtra("deviceId", "W0001")
        return Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theMapShowsTheWatchAndTheFenceAsACircleAndSwitchesTypeAndRefreshes() {
        val activity = open()
        val map = MapRun.shownMap(activity)
        waitUntil { map.markers.isNotEmpty() && map.circles.any { it.radius > 0 } }
        assertEquals(LatLng(22.5, 114.0), map.markers.single().position)
        val zones = map.circles.filter { it.radius > 0 }
        assertEquals(listOf(LatLng(22.51, 114.01) to 300.0), zones.map { it.center to it.radius })

        activity.binding.toolbar.toolbarRight.performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        activity.binding.toolbar.toolbarRight.performClick()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)

        activity.binding.refreshImage.performClick()
        waitUntil { Cloud.state().toString().contains("\"locate\"") }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity.binding.phone.performClick() // the call button opens the video call screen
        Robolectric.buildActivity(sun.umeox.call.ui.OutActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            .get().binding.outCenter.performClick() // and hangs up
    }

    @Test
    fun theRouteButtonDrawsTheWalkToTheSafeZoneWithItsTimeInTheInfoWindow() {
        val activity = open()
        val map = MapRun.shownMap(activity)
        waitUntil { map.markers.isNotEmpty() && map.circles.any { it.radius > 0 } }
        activity.binding.line.performClick()
        waitUntil { map.polylines.isNotEmpty() }
        assertEquals(listOf(LatLng(22.5, 114.0), LatLng(22.51, 114.01)), map.polylines.single().points)
        val time = map.infoWindowView!!.findViewById<android.widget.TextView>(R.id.totalTime).text.toString()
        assertTrue(time, Regex("\\d+ mins?").matches(time))
        assertEquals(LatLng(22.5, 114.0), map.infoWindowMarker!!.position)
    }

    @Test
    fun aPositionOutsideTheLegalRangeShowsNoWatch() {
        Cloud.reset()
        val activity = open()
        val map = MapRun.shownMap(activity)
        waitUntil { map.markers.isNotEmpty() }
        // reported once the screen's own load has answered, so that load cannot already get it
        Cloud.call("POST", "/__admin/devices/W0001/positions",
            """{"locTime":"${MapRun.today} 23:59:59","latitude":0,"longitude":114.0,"address":"","battery":80,"locMode":1}""")
        activity.binding.refreshImage.performClick()
        waitUntil { map.markers.isEmpty() && activity.viewModel.getLatestPositionResult.value?.latitude == 0.0 }
    }

    @Test
    fun theGuestButtonOpensTheMapOnThePhonesOwnPosition() {
        Cloud.reset()
        DeviceUtils.instance.deleteAllNode()
        MapRun.allowMaps()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.85; longitude = 2.35; time = System.currentTimeMillis()
        })
        val welcome = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        welcome.binding.guestLoginButton.performClick()
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        val guest = Robolectric.buildActivity(MapsActivity::class.java, next).setup().get()
        val map = MapRun.shownMap(guest)
        waitUntil { map.cameraPosition.target == LatLng(48.85, 2.35) }
        assertTrue(map.markers.isEmpty())
    }
}
