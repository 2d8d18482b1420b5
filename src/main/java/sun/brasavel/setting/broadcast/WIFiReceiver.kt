/*
 * Listens for Wi-Fi scan broadcasts and hands a network list to a registered listener. On a
 * scan-results action it clears the list, takes the controller's scan results, and puts the
 * current connection at index 0. On any other action the earlier list is passed on unchanged.
 * Without a listener set, nothing is delivered.
 */
package sun.brasavel.setting.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import sun.brasavel.base.setting.entity.WiFiInfo
import sun.umeox.setting.controller.WifiController
import sun.umeox.setting.listener.WIFiResult

class WIFiReceiver(private val controller: WifiController) : BroadcastReceiver() {
    private var wifiResultListener: WIFiResult? = null
    val TAG = "WIFiReceiver"
    private var wifiList = mutableListOf<WiFiInfo>()

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Matches any action string that ends with the scan-results action, not only an exact
        // match.
        if (action!!.endsWith(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            wifiList.clear()
            // If the controller returns null, the cleared list stays empty apart from the current
            // connection.
            controller.getScanResults()?.let { wifiList = it }
            // The current connection is listed first
            controller.getCurrentConnectionInfo()?.let { wifiList.add(0,it) }
        }
        wifiResultListener?.getWIFIResult(wifiList)
    }

    fun setWIFiResultListener(result: WIFiResult) {
        wifiResultListener = result
    }
}
