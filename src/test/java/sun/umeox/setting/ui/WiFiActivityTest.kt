package sun.umeox.setting.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.R

/** The watch's Wi-Fi networks. */
@RunWith(SunPackagesTestRunner::class)
class WiFiActivityTest {
    private fun open(admin: Boolean) = Robolectric.buildActivity(WiFiActivity::class.java,
        Intent().putExtra("deviceId", SettingsLogin.DEVICE).putExtra("isAdmin", admin)).setup().get()

    private fun submit(ssid: String, password: String) {
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        d.findViewById<EditText>(sun.brasavel.base.R.id.etSSID).setText(ssid)
        d.findViewById<EditText>(sun.brasavel.base.R.id.etSSIDPWD).setText(password)
        d.findViewById<View>(sun.brasavel.base.R.id.btn_alert_right).performClick()
    }

    @Test
    fun anAdminAddsEditsAndDeletesANetwork() {
        SettingsLogin.logIn()
        val activity = open(true)
        SettingsLogin.footer(activity.binding.wifiRecyclerView, R.id.footView).performClick()
        submit("Home", "pass1234")
        waitUntil { activity.list.size == 1 }
        assertEquals("Home", SettingsLogin.list("wifi")[0].asJsonObject["ssid"].asString)
        assertEquals("Home", SettingsLogin.row(activity.binding.wifiRecyclerView, 0)
            .findViewById<android.widget.TextView>(R.id.wifiName).text.toString())

        SettingsLogin.clickItem(activity.binding.wifiRecyclerView, 0)
        submit("Home2", "pass5678")
        waitUntil { activity.list.firstOrNull()?.ssid == "Home2" }
        assertEquals("pass5678", SettingsLogin.list("wifi")[0].asJsonObject["password"].asString)

        SettingsLogin.clickItem(activity.binding.wifiRecyclerView, 0, long = true)
        SettingsLogin.confirm()
        waitUntil { activity.list.isEmpty() }
        assertEquals(0, SettingsLogin.list("wifi").size())
    }

    @Test
    fun aFifthNetworkIsNotOfferedAndAFollowerCannotAdd() {
        val four = (1..4).joinToString(",") { """{"ssid":"N$it","password":"p$it"}""" }
        SettingsLogin.logIn(data = """{"wifi":[$four]}""")
        val admin = open(true)
        waitUntil { admin.list.size == 4 }
        ShadowDialog.reset()
        SettingsLogin.footer(admin.binding.wifiRecyclerView, R.id.footView).performClick()
        SettingsLogin.noFormDialog()

        val follower = open(false)
        waitUntil { follower.list.size == 4 }
        assertEquals(View.GONE, follower.binding.wifiToolbar.toolbarRight.visibility)
        SettingsLogin.footer(follower.binding.wifiRecyclerView, R.id.footView).performClick()
        SettingsLogin.clickItem(follower.binding.wifiRecyclerView, 0, long = true)
        SettingsLogin.noFormDialog()
        assertEquals(4, SettingsLogin.list("wifi").size())
    }

    @Test
    fun aNetworkFromThePhonesScanIsSentToTheWatch() {
        SettingsLogin.logIn()
        val wifi = activityWifiManager()
        val connected = org.robolectric.shadows.ShadowWifiInfo.newInstance()
        shadowOf(connected).setSSID("\"Phone\"")
        shadowOf(wifi).setConnectionInfo(connected)
        val nearby = android.net.wifi.ScanResult().apply { SSID = "Cafe"; BSSID = "00:11:22:33:44:55"; capabilities = "[WPA2-PSK-CCMP][ESS]"; level = -50 }
        shadowOf(wifi).setScanResults(listOf(nearby))
        val activity = open(true)
        // the list's load answer replaces the list, the scan's networks with it: scan once the load is done
        val loading = ShadowDialog.getLatestDialog()
        waitUntil { !loading.isShowing }
        activity.binding.wifiToolbar.toolbarRight.performClick()
        activity.sendBroadcast(Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        waitUntil { activity.list.any { it.ssid == "Cafe" } }
        SettingsLogin.clickItem(activity.binding.wifiRecyclerView, activity.list.indexOfFirst { it.ssid == "Cafe" })
        submit("Cafe", "latte123")
        waitUntil { SettingsLogin.list("wifi").size() == 1 }
        assertEquals("Cafe", SettingsLogin.list("wifi")[0].asJsonObject["ssid"].asString)
    }

    private fun activityWifiManager() = org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.WIFI_SERVICE) as android.net.wifi.WifiManager
}
