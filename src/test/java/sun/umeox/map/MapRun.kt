package sun.umeox.map

import android.Manifest
import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import brasavel.mimo.activity.AmigoWelcomeActivity
import com.google.android.gms.maps.GoogleMap
import com.google.gson.JsonArray
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.waitUntil
import sun.umeox.base.map.umeoxinterface.GoogleMapView
import sun.umeox.base.util.DeviceUtils
import sun.umeox.home.ui.activity.AmigoMainActivity
import sun.umeox.home.ui.fragment.AmigoLocationFragment
import sun.umeox.home.ui.fragment.AmigoMainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate

/** Shared steps of the map tests: a phone with Google services, a logged-in parent with a watch, the map a screen shows. */
object MapRun {
    val today: String = LocalDate.now().toString()

    /** Ann's watch W0001: two positions today (the latest at 22.5, 114.0) and, if asked, one safe zone "School". */
    fun seed(withFence: Boolean = true): String {
        val school = """{"id":7,"startTime":"08:00","endTime":"18:00","repeatExpression":"0111110","status":1,"enterAlarm":1,
            "leaveAlarm":1,"ownerType":1,"fence":{"name":"School","latitude":22.51,"longitude":114.01,"radius":300,"type":1,"address":"School Lane"}}"""
        return """{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"}],
        "watches":[{"deviceId":"W0001","bindCode":"123456","deviceName":"Kids Watch","battery":80,"onlineStatus":1,
          "admin":"ann@example.com",
          "positions":[{"locTime":"$today 08:00:00","latitude":22.49,"longitude":113.99,"address":"Home Street","battery":90,"locMode":1},
                       {"locTime":"$today 10:00:00","latitude":22.5,"longitude":114.0,"address":"Park Road","battery":80,"locMode":1}],
          "fences":[${if (withFence) school else ""}]}]}"""
    }

    /** Google Play services and the Play Store are on the phone, and the app may use the location. */
    fun allowMaps() {
        val app = RuntimeEnvironment.getApplication()
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The app's start: the Amigo log-in form, then the main screen, until the watch list is stored. */
    fun startMain(withFence: Boolean = true): AmigoMainActivity {
        Cloud.reset()
        Cloud.seed(seed(withFence))
        allowMaps()
        val login = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        login.binding.loginEmailEdit.setText("ann@example.com")
        login.binding.loginPasswordEdit.setText("secret1")
        login.binding.privacyCheckBox.isChecked = true
        login.binding.loginButton.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity()?.component?.className == AmigoMainActivity::class.java.name }
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        waitUntil { DeviceUtils.instance.queryAllNode()?.isNotEmpty() == true }
        return main
    }

    /** Picks the location tab of the main screen, as a tap on the bottom bar does, and answers its view. */
    fun locationTab(main: AmigoMainActivity): View {
        main.findViewById<BottomNavigationView>(sun.umeox.home.R.id.bottom_navigation).selectedItemId =
            sun.umeox.home.R.id.navigation_location
        val shell = main.supportFragmentManager.fragments.first { it is AmigoMainFragment }
        return shell.childFragmentManager.fragments.first { it is AmigoLocationFragment }.requireView()
    }

    /** The Google map shown on the screen (the first GoogleMapView in its views), once the view has set it up. */
    fun shownMap(activity: Activity): GoogleMap = shownMap(activity.window.decorView)

    fun shownMap(root: View): GoogleMap {
        var map: GoogleMap? = null
        waitUntil { map = find(root)?.getMapIfCreated(); map?.isMyLocationEnabled == true }
        return map!!
    }

    private fun find(view: View): GoogleMapView? {
        if (view is GoogleMapView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    fun fences(): JsonArray =
        Cloud.state().getAsJsonObject("devices").getAsJsonObject("W0001").getAsJsonObject("data").getAsJsonArray("fences")
}
