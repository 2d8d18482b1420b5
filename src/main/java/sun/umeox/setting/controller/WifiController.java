/*
 * Wraps the system WifiManager to switch Wi-Fi on and off, start scans, and turn connection and
 * scan data into WiFiInfo entries. getScanResults first asks getCurrentConnectionInfo for the
 * active network and returns null when there is none. Otherwise it converts each scan hit, buckets
 * its signal into levels 0 to 3, drops weak networks and the connected one, collapses entries
 * WiFiInfo treats as equal, and sorts strongest first. open and close share the wifiEnabledByMe
 * flag, so close turns Wi-Fi off only when this instance turned it on; startScan calls open first.
 */
package sun.umeox.setting.controller;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sun.brasavel.base.setting.entity.WiFiInfo;

public class WifiController {
    /**
     * Set by open only when it found Wi-Fi off, so close leaves alone a radio that was already on;
     * close does not clear it.
     */
    private boolean wifiEnabledByMe = false;
    private WifiManager localWifiManager;

    public WifiController(Context context) {
        this.localWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /*
     * 判断一个WIFI是否锁定
     */
    private boolean checkIsCurrentWifiHasPassword(String ssid) {
        try {
            List<WifiConfiguration> mWifiConfiguration = localWifiManager.getConfiguredNetworks();
            // A null name, or one of at most two characters such as an empty quoted pair, counts
            // as locked without checking any configuration.
            if (ssid == null || ssid.length() <= 2) {
                return true;
            }
            // Quotes are stripped from both the argument and each configured SSID so that a quoted
            // and an unquoted name still match.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            if (mWifiConfiguration != null && mWifiConfiguration.size() > 0) {
                for (WifiConfiguration wificonfiguration : mWifiConfiguration) {
                    // Only configurations whose status is CURRENT are considered, and with a
                    // non-empty ssid the name must also match, ignoring case.
                    if (wificonfiguration != null &&
                            wificonfiguration.status == WifiConfiguration.Status.CURRENT) {
                        String s = null;
                        if (!TextUtils.isEmpty(wificonfiguration.SSID)) {
                            s = wificonfiguration.SSID;
                            if (s.startsWith("\"") && wificonfiguration.SSID.endsWith("\"")) {
                                s = wificonfiguration.SSID.substring(1, wificonfiguration.SSID.length() - 1);
                            }
                        }
                        if (!TextUtils.isEmpty(ssid) && !ssid.equalsIgnoreCase(s)) {
                            continue;
                        }
                        // Bit 0 of allowedKeyManagement is KeyMgmt.NONE, so an open network gives
                        // false and a secured one gives true.
                        return !wificonfiguration.allowedKeyManagement.get(0);
                    }
                }
            }
        } catch (Exception e) {
            // treated as locked below
        }

        // Reached when the list is null or empty, when no CURRENT configuration matches, or after
        // an exception.
        return true;
    }

    //关闭wifi
    public void close() {
        if (localWifiManager.isWifiEnabled() && wifiEnabledByMe) {
            localWifiManager.setWifiEnabled(false);
        }
    }

    //获取当前手机连接的WIFI
    public WiFiInfo getCurrentConnectionInfo() {
        WifiInfo wifiInfo = this.localWifiManager.getConnectionInfo();
        WiFiInfo wiFiInfo = null;
        // The "<unknown ssid>" placeholder means no usable network, so it yields null just like a
        // missing WifiInfo.
        if (wifiInfo == null || wifiInfo.getSSID().equals("<unknown ssid>")) {
            return wiFiInfo;
        }
        // Maps RSSI onto levels 0 to 3; for example -50 dBm gives 3 and -100 dBm gives 0.
        int i = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
        String ssid = wifiInfo.getSSID().replace("\"", "");
        // Quotes are already removed here, so the quote stripping inside
        // checkIsCurrentWifiHasPassword changes nothing on this path.
        return new WiFiInfo(wifiInfo.getBSSID(), i, ssid, checkIsCurrentWifiHasPassword(ssid));
    }

    //获取Wifi扫描结果列表
    public List<WiFiInfo> getScanResults() {
        List<WiFiInfo> result = null;
        WiFiInfo activeWifiInfo = getCurrentConnectionInfo();

        // Without an active connection the scan list is never read and the caller gets null, not
        // an empty list.
        if (activeWifiInfo != null) {
            result = new ArrayList<>();
            List<ScanResult> wifinList = localWifiManager.getScanResults();
            for (ScanResult hotspot : wifinList) {
                WiFiInfo newhotinfo = new WiFiInfo(hotspot);
                // The value the WiFiInfo constructor stored as signal level is treated as RSSI and
                // replaced by its 0 to 3 bucket.
                newhotinfo.setSignalLevel(WifiManager.calculateSignalLevel(newhotinfo.getSignalLevel(), 4));

                // Level-0 networks are skipped, and so is the entry whose SSID matches the
                // connected network ignoring case.
                if (newhotinfo.getSignalLevel() > 0 && !newhotinfo.getSsid().equalsIgnoreCase(activeWifiInfo.getSsid())) {
                    // Duplicates are found through WiFiInfo.equals; the earlier entry is removed
                    // only when compareTo ranks it at or below the new one, and the new one is
                    // appended in either case.
                    if (result.contains(newhotinfo)) {
                        int oldpos = result.indexOf(newhotinfo);
                        WiFiInfo oldwifiinfo = result.get(oldpos);
                        if (oldwifiinfo.compareTo(newhotinfo) <= 0) {
                            result.remove(oldpos);
                        }
                    }
                    result.add(newhotinfo);
                }
            }
            // Because sorting comes last, the dedup step does not depend on order; equal levels
            // keep their scan order since Collections.sort is stable.
            Collections.sort(result, WifiController::compareSignalLevelDescending);
        }

        return result;
    }

    //打开WIFI
    public void open() {
        if (!localWifiManager.isWifiEnabled()) {
            // The flag is set before enabling so close knows to undo it; when Wi-Fi is already on
            // nothing changes.
            wifiEnabledByMe = true;
            localWifiManager.setWifiEnabled(true);
        }
    }

    //Wifi扫描
    public void startScan() {
        // open runs first so the scan has a radio to use; results arrive asynchronously and are
        // read later through getScanResults.
        open();
        localWifiManager.startScan();
    }

    /**
     * Used as the sort comparator in getScanResults; it defers to compareBySignalLevel.
     */
    public static int compareSignalLevelDescending(WiFiInfo object1, WiFiInfo object2) {
        return compareBySignalLevel(object1, object2);
    }

    private static int compareBySignalLevel(WiFiInfo a, WiFiInfo b) {
        // The arguments are swapped so higher levels sort first: levels 3 and 1 give compare(1, 3)
        // = -1, which puts the level-3 entry ahead.
        return Integer.compare(b.getSignalLevel(), a.getSignalLevel());
    }
}
