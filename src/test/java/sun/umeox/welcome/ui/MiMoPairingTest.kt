package sun.umeox.welcome.ui

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.map.MapRun
import sun.umeox.setting.ui.SettingsLogin
import java.util.Locale
import android.content.Intent
import android.os.Looper
import com.google.zxing.activity.MiMoManualInputActivity
import com.google.zxing.activity.MiMoScanActivity
import com.google.zxing.activity.WaitActivity
import com.google.zxing.camera.CameraManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.ui.AddExistingProfileActivity
import sun.umeox.setting.ui.AddNewProfileActivity
import sun.umeox.setting.ui.PairSuccessActivity
import sun.umeox.setting.ui.PairingSteps
import sun.umeox.setting.ui.PairingSteps.LONG_CODE
import sun.umeox.setting.ui.PairingSteps.device
import sun.umeox.setting.ui.PairingSteps.holderOf
import sun.umeox.setting.ui.PairingSteps.memberId
import sun.umeox.setting.ui.PairingSteps.next
import sun.umeox.setting.ui.PairingSteps.nextIntent
import sun.umeox.setting.ui.WelcomeAllFinishActivity
import sun.umeox.setting.ui.WelcomeSettingPageActivity
import sun.umeox.setting.R
import java.time.Duration

/** Pairing a MiMo watch by its QR code (camera frames) or by a typed code, against the cloud stand-in. */
@RunWith(SunPackagesTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MiMoPairingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = LatLng(22.5, 114.0)

    private fun seed(holders: String = "[]") = PairingSteps.seed(
        """[{"deviceId":"W0002","bindCode":"$LONG_CODE","deviceName":"Kids Watch","onlineStatus":1,
             "locationFreqs":[{"name":"Default","startTime":"00:00","endTime":"23:59","repeatExpression":"1111111","freq":1800,"status":1}]},
            {"deviceId":"W0001","bindCode":"123456","admin":"bob@example.com"}]""", holders)

    /** The scan screen as the pairing intro opens it, with the camera on. */
    private fun scanner(): MiMoScanActivity {
        PairingSteps.logInMiMo()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val welcome = Robolectric.buildActivity(MiMoWelcomeActivity::class.java).setup().get()
        welcome.binding.watchCardView.performClick()
        val start = next(welcome, MiMoStartActivity::class.java)
        start.binding.appCompatButton.performClick()
        val pair = next(start, MiMoPairDeviceActivity::class.java)
        pair.binding.pairtButton.performClick()
        val scan = next(pair, MiMoScanActivity::class.java)
        scan.surfaceCreated(scan.binding.scannerView.holder)
        return scan
    }

    /** WaitActivity opens the pairing result after 5 s. */
    private fun waitScreen(from: android.app.Activity): PairSuccessActivity {
        val wait = next(from, WaitActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return next(wait, PairSuccessActivity::class.java)
    }

    /**
     * Runs the wizard [from] opened, lets [drive] work it, checks it ends in the main screen, then closes it (it listens
     * on the event bus until destroyed, and the bus outlives a test).
     */
    private fun wizard(from: android.app.Activity, drive: (WelcomeSettingPageActivity) -> Unit) {
        val intent = nextIntent(from)
        assertEquals(WelcomeSettingPageActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(WelcomeSettingPageActivity::class.java, intent).setup()
        drive(controller.get())
        val done = next(controller.get(), WelcomeAllFinishActivity::class.java)
        assertEquals("sun.umeox.home.ui.activity.MiMoMainActivity", nextIntent(done).component!!.className)
        controller.pause().stop().destroy()
    }

    /** The wizard's pages are all set up later; the last screen waits for the watch to be online. */
    private fun skipWizard(from: android.app.Activity) = wizard(from) { wizard ->
        wizard.binding.nextPageButton.performClick()
        repeat(4) { wizard.binding.setupLaterButton.performClick() }
    }

    /** The phone is connected to its own Wi-Fi and sees "Cafe" nearby; location is on; Google services are installed. */
    private fun phoneNearCafe() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connected = ShadowWifiInfo.newInstance()
        shadowOf(connected).setSSID("\"Phone\"")
        shadowOf(wifi).setConnectionInfo(connected)
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply {
            SSID = "Cafe"; BSSID = "00:11:22:33:44:55"; capabilities = "[WPA2-PSK-CCMP][ESS]"; level = -50 }))
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        MapRun.allowMaps()
    }

    /** The wizard's page (a child of its pager) holding the view [id]. */
    private fun page(wizard: WelcomeSettingPageActivity, id: Int): View {
        val root = wizard.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val pager = wizard.binding.welcomeViewPager
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<View>(id) != null }
    }

    /** Turns the hour wheel of the time dialog showing now and confirms it. */
    private fun pickHour(hour: Int) {
        ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.wv_choose).setCurrentItem(hour, false)
        PairingSteps.confirmDialog(R.id.setting_ok)
    }

    /** Every page of the wizard set up: the watch's Wi-Fi from the phone's scan, tracking, a safe zone, focus mode. */
    private fun setUpWizard(from: android.app.Activity) = wizard(from) { wizard ->
        waitUntil { wizard.deviceInfo != null }
        val button = wizard.binding.nextPageButton
        button.performClick()                                           // intro
        button.performClick()                                           // enable Wi-Fi: the phone scans
        wizard.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        val networks = page(wizard, R.id.wifiRecyclerView).findViewById<RecyclerView>(R.id.wifiRecyclerView)
        waitUntil { networks.adapter != null }
        SettingsLogin.row(networks, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.welcomeWifiEditText).setText("latte123")
        PairingSteps.confirmDialog(R.id.welcomeButtonRight)
        waitUntil { wizard.currentSelectedPage == 2 }

        button.performClick()                                           // set up smart tracking
        page(wizard, R.id.trackModeLayout).findViewById<View>(R.id.trackModeLayout).performClick()
        val tracking = ShadowDialog.getLatestDialog()
        tracking.findViewById<EditText>(R.id.titleEditText).setText("School days")
        tracking.findViewById<View>(R.id.fromLayout).performClick(); pickHour(8)
        tracking.findViewById<View>(R.id.trackSave).performClick()
        waitUntil { wizard.currentSelectedPage == 3 }

        button.performClick()                                           // set up a safe zone: the map shows
        page(wizard, R.id.layoutMap)
        val map = MapRun.shownMap(wizard)
        map.performMapClick(home)
        waitUntil { map.circles.any { it.center == home && it.radius == 100.0 } }
        button.performClick()                                           // save
        waitUntil { wizard.currentSelectedPage == 4 }

        button.performClick()                                           // set up focus mode
        val focus = page(wizard, R.id.focusLayout)
        focus.findViewById<EditText>(R.id.titleEditText).setText("Lessons")
        focus.findViewById<View>(R.id.focusFromLayout).performClick(); pickHour(9)
        button.performClick()                                           // finish
    }

    private fun saved(collection: String) =
        device("W0002").getAsJsonObject("data").getAsJsonArray(collection)

    @Test
    fun aScannedQrPairsTheWatchWithANewProfileAndEndsInTheMainScreen() {
        seed()
        val scan = scanner()
        CameraManager.get().feedFrame(PairingSteps.qr("https://pair.example/mimo?code=$LONG_CODE&v=2"))
        val success = waitScreen(scan)
        waitUntil { success.binding.nextButton.hasOnClickListeners() }
        success.binding.nextButton.performClick()
        val profile = next(success, AddNewProfileActivity::class.java)
        profile.binding.createNameEdit.setText("Mia")
        profile.binding.birthdayLayout.performClick(); PairingSteps.confirmDialog(R.id.okbtn)
        profile.binding.heightLayout.performClick(); PairingSteps.confirmDialog(R.id.setting_ok)
        profile.binding.weightLayout.performClick(); PairingSteps.confirmDialog(R.id.setting_ok)
        profile.binding.continueBind.performClick()
        val privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        privacy.findViewById<android.widget.CheckBox>(R.id.acceptCheckbox).isChecked = true
        privacy.findViewById<android.view.View>(R.id.confirm).performClick()
        skipWizard(profile)
        assertEquals(memberId("ann@example.com"), device("W0002")["adminId"].asString)
        assertEquals("Mia", holderOf("W0002")["nickname"].asString)
    }

    @Test
    @Config(shadows = [HomeStreetGeocoder::class])
    fun aTypedCodePairsTheWatchWithAnExistingProfileAndTheWizardSavesEachPage() {
        phoneNearCafe()
        seed("""[{"nickname":"Leo","owner":"ann@example.com","birthday":"2016-05-01","height":120,"weight":25}]""")
        val scan = scanner()
        scan.binding.manualInput.performClick()
        val manual = next(scan, MiMoManualInputActivity::class.java)
        manual.binding.enterEditText.setText(LONG_CODE)
        manual.binding.inputCodeBind.performClick()
        val success = waitScreen(manual)
        waitUntil { success.binding.nextButton.hasOnClickListeners() }
        success.binding.nextButton.performClick()
        val existing = next(success, AddExistingProfileActivity::class.java)
        waitUntil { existing.binding.deviceInfoRecycler.adapter != null }
        existing.binding.existingContinue.performClick()
        setUpWizard(existing)
        assertEquals("Leo", holderOf("W0002")["nickname"].asString)
        assertEquals(memberId("ann@example.com"), device("W0002")["adminId"].asString)

        val wifi = saved("wifi").single().asJsonObject
        assertEquals("Cafe" to "latte123", wifi["ssid"].asString to wifi["password"].asString)
        val plan = saved("locationFreqs").single().asJsonObject      // the default plan is replaced
        assertEquals("School days", plan["name"].asString)
        assertEquals(listOf("08:00", "15:00", "0111110"), listOf(plan["startTime"].asString, plan["endTime"].asString,
            plan["repeatExpression"].asString))
        assertEquals(600, plan["freq"].asInt)                          // tracking mode: every 10 minutes
        val zone = saved("fences").single().asJsonObject.getAsJsonObject("fence")
        assertEquals(home, LatLng(zone["latitude"].asDouble, zone["longitude"].asDouble))
        assertEquals(100, zone["radius"].asInt)
        assertEquals("1 Home Street", zone["address"].asString)
        val focus = saved("classModes").single().asJsonObject
        assertEquals("Lessons", focus["name"].asString)
        val period = focus.getAsJsonArray("subList")[0].asJsonObject
        assertEquals("09:00" to "15:00", period["startTime"].asString to period["endTime"].asString)
    }

    @Test
    fun aQrWithoutCodeIsSentWhole() {
        seed()
        val scan = scanner()
        CameraManager.get().feedFrame(PairingSteps.qr(LONG_CODE))
        assertEquals(LONG_CODE, nextIntent(scan).getStringExtra("bindCode"))
    }

    @Test
    fun anUnknownCodeIsRefusedAndABoundOneIsFollowed() {
        seed()
        val scan = scanner()
        // fewer than 31 characters after "code=": all of them are the code
        CameraManager.get().feedFrame(PairingSteps.qr("https://pair.example/mimo?code=X123"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid bind code" }
        assertFalse(scan.isFinishing)

        val manual = Robolectric.buildActivity(MiMoManualInputActivity::class.java,
            Intent(app, MiMoManualInputActivity::class.java).putExtra("addType", "addWatch")).setup().get()
        manual.binding.enterEditText.setText("123456")
        manual.binding.inputCodeBind.performClick()
        waitUntil { manual.isFinishing }
        assertTrue(device("W0001").getAsJsonObject("members").has(memberId("ann@example.com")))
        assertEquals(memberId("bob@example.com"), device("W0001")["adminId"].asString)
        assertTrue(Cloud.state().getAsJsonObject("devices").getAsJsonObject("W0002")["adminId"].asString.isEmpty())
    }
}

/** The phone's geocoder: every point lies on Home Street. */
@Implements(Geocoder::class)
class HomeStreetGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.UK).apply { setAddressLine(0, "1 Home Street"); this.latitude = latitude; this.longitude = longitude })
}
