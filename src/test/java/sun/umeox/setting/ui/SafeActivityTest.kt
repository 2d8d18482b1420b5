package sun.umeox.setting.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.map.AddSafeActivity
import sun.brasavel.map.SafeLabelActivity
import sun.brasavel.map.SafeWeekActivity
import sun.umeox.map.AddSafeTimeActivity
import sun.umeox.map.MapRun
import sun.umeox.map.R

/** The safe zones list, a new zone on the map with its time, days and name, deleting one. */
@RunWith(SunPackagesTestRunner::class)
class SafeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val school = LatLng(22.51, 114.01)

    private fun safeList(): SafeActivity {
        val intent = Intent(app, SafeActivity::class.java).putExtra("deviceId", "W0001").putExtra("isAdmin", true)
        return Robolectric.buildActivity(SafeActivity::class.java, intent).setup().get()
    }

    /** Starts the screen [from] asked for, as the system does. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).peekNextStartedActivityForResult()?.intent
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the finished [child]'s result back to [parent]. */
    private fun back(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        val started = shadowOf(parent).nextStartedActivityForResult
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun addSafe(list: SafeActivity): AddSafeActivity {
        list.binding.safeToolbar.toolbarRight.performClick()
        return next(list, AddSafeActivity::class.java)
    }

    @Test
    fun aZoneAddedOnTheMapIsSavedOnTheServerAndShowsAsACircleOnTheLocationTab() {
        val main = MapRun.startMain(withFence = false)
        val list = safeList()
        val add = addSafe(list)
        val map = MapRun.shownMap(add)
        map.performMapClick(school)
        repeat(2) { add.findViewById<View>(R.id.add).performClick() }
        waitUntil { map.circles.any { it.center == school && it.radius == 300.0 } }

        add.findViewById<View>(R.id.type).performClick()
        val time = next(add, AddSafeTimeActivity::class.java)
        time.binding.starHour.setCurrentItem(8, false); time.onScrollingFinished(time.binding.starHour)
        time.binding.endHour.setCurrentItem(17, false); time.onScrollingFinished(time.binding.endHour)
        time.binding.starMin.setCurrentItem(0, false); time.onScrollingFinished(time.binding.starMin)
        time.binding.endMin.setCurrentItem(30, false); time.onScrollingFinished(time.binding.endMin)
        time.binding.goDay.performClick()
        val week = next(time, SafeWeekActivity::class.java)
        week.binding.weekRecyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        week.binding.weekToolbar.toolbarRight.performClick()
        back(time, week)
        time.binding.goLabel.performClick()
        val label = next(time, SafeLabelActivity::class.java)
        label.binding.setLabel.getEditText().setText("School")
        label.binding.labelToolbar.toolbarRight.performClick()
        back(time, label)
        time.binding.toolbar.toolbarRight.performClick()
        back(add, time)
        add.findViewById<View>(R.id.toolbar_right).performClick()
        back(list, add)

        waitUntil { MapRun.fences().size() == 1 }
        val saved = MapRun.fences()[0].asJsonObject
        assertEquals("08:00", saved["startTime"].asString)
        assertEquals("17:30", saved["endTime"].asString)
        assertEquals("0111111", saved["repeatExpression"].asString)
        val fence = saved.getAsJsonObject("fence")
        assertEquals("School", fence["name"].asString)
        assertEquals(300, fence["radius"].asInt)
        assertEquals(school, LatLng(fence["latitude"].asDouble, fence["longitude"].asDouble))
        assertEquals("22.51000° N, 114.01000° E", fence["address"].asString) // the stand-in's geocode answer
        waitUntil { list.binding.safeRecyclerView.adapter!!.itemCount == 1 }

        val tab = MapRun.locationTab(main)
        val tabMap = MapRun.shownMap(tab)
        waitUntil { tabMap.circles.any { it.center == school && it.radius == 300.0 } }
    }

    @Test
    fun aLongPressDeletesTheZoneOnTheServer() {
        MapRun.startMain()
        val list = safeList()
        waitUntil { list.binding.safeRecyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.safeRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(sun.umeox.base.R.id.btn_alert_right).performClick()
        waitUntil { MapRun.fences().size() == 0 }
        waitUntil { list.binding.noData.visibility == View.VISIBLE }
    }

    @Test
    fun theRadiusMovesInStepsOf100From100To1000() {
        MapRun.startMain()
        val add = addSafe(safeList())
        val radius = add.findViewById<TextView>(R.id.currentRadius)
        val reduce = add.findViewById<View>(R.id.reduce)
        val more = add.findViewById<View>(R.id.add)
        assertEquals(app.getString(R.string.unit_m, 100), radius.text.toString())
        reduce.performClick()
        assertEquals(app.getString(R.string.unit_m, 100), radius.text.toString())
        more.performClick()
        assertEquals(app.getString(R.string.unit_m, 200), radius.text.toString())
        repeat(10) { more.performClick() }
        assertEquals(app.getString(R.string.unit_m, 1000), radius.text.toString())
        reduce.performClick()
        assertEquals(app.getString(R.string.unit_m, 900), radius.text.toString())
    }

    @Test
    fun aZoneWithoutANameIsRefused() {
        MapRun.startMain()
        val add = addSafe(safeList())
        add.findViewById<View>(R.id.type).performClick()
        val time = next(add, AddSafeTimeActivity::class.java)
        time.binding.goLabel.performClick()
        val label = next(time, SafeLabelActivity::class.java)
        label.binding.labelToolbar.toolbarRight.performClick()
        assertEquals(app.getString(R.string.at_least_one_label), ShadowToast.getTextOfLatestToast())
        assertTrue(!label.isFinishing)

        time.binding.starHour.setCurrentItem(8, false); time.onScrollingFinished(time.binding.starHour)
        time.binding.endHour.setCurrentItem(17, false); time.onScrollingFinished(time.binding.endHour)
        time.binding.toolbar.toolbarRight.performClick()
        assertEquals(app.getString(R.string.incomplete), ShadowToast.getTextOfLatestToast())
        assertTrue(!time.isFinishing)
    }
}
