/*
 * Describes one Wi-Fi network, built either from an Android scan result or from given values, with
 * a password and id set afterwards. Two networks are equal when their SSIDs match, sorting puts
 * the strongest signal first, and info turns the object into a JSONObject through JsonUtil.
 */
package sun.brasavel.base.setting.entity;

import android.net.wifi.ScanResult;

import java.io.Serializable;

import org.json.JSONObject;

import sun.umeox.base.chat.utils.JsonUtil;

public class WiFiInfo implements Serializable, Comparable<WiFiInfo> {
    /**
     * When the trimmed capabilities string equals either constant, the scan-result constructor
     * marks the network open; any other flag text marks it closed.
     */
    public static final String WIFI_AUTH_OPEN = "";
    public static final String WIFI_AUTH_ROAM = "[ESS]";
    private static final long serialVersionUID = 3285610389356325520L;
    private long id;
    private String mac;
    /**
     * Defaults to true, so the no-argument constructor yields an open network until setOpen
     * changes it.
     */
    private boolean open = true;
    private String password;
    private int signalLevel;
    private String ssid;

    public WiFiInfo(ScanResult scanResult) {
        this.mac = scanResult.BSSID;
        this.signalLevel = scanResult.level;
        this.ssid = scanResult.SSID;
        // Example: "[ESS]" or "  " gives open = true, while "[WPA2-PSK-CCMP][ESS]" matches neither
        // constant and gives false.
        String trim = scanResult.capabilities.trim();
        if (trim != null && (trim.equals(WIFI_AUTH_OPEN) || trim.equals(WIFI_AUTH_ROAM))) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only the SSID is compared, so entries with different mac values but the same SSID count
        // as equal.
        if (!(obj instanceof WiFiInfo) || !((WiFiInfo) obj).getSsid().equals(getSsid())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the SSID alone, matching equals.
        return this.ssid == null ? 0 : this.ssid.hashCode();
    }

    /**
     * If JsonUtil throws, an empty JSONObject is returned and the error is not passed on.
     */
    public JSONObject info() {
        JSONObject fallback = new JSONObject();
        try {
            return JsonUtil.fromObject(this);
        } catch (Exception e) {
            return fallback;
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("WiFiInfo{wifiId=");
        builder.append(this.id);
        builder.append(", ssid='");
        builder.append(this.ssid);
        builder.append('\'');
        builder.append(", mac='");
        builder.append(this.mac);
        builder.append('\'');
        builder.append(", signalLevel=");
        builder.append(this.signalLevel);
        builder.append(", password='");
        builder.append(this.password);
        builder.append('\'');
        builder.append(", open=");
        builder.append(this.open);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Takes the open flag as given, unlike the scan-result constructor, which derives it from
     * capabilities.
     */
    public WiFiInfo(String mac, int signalLevel, String ssid, boolean open) {
        this.mac = mac;
        this.signalLevel = signalLevel;
        this.ssid = ssid;
        this.open = open;
    }

    /**
     * Reverses the natural order so higher levels sort first: with this at -40 and the other at
     * -70, -70 - (-40) = -30 < 0, so -40 comes first.
     */
    public int compareTo(WiFiInfo wiFiInfo) {
        return wiFiInfo.signalLevel - this.signalLevel;
    }

    public WiFiInfo() {
    }

    public String getMac() {
        return this.mac;
    }

    public String getPassword() {
        return this.password;
    }

    public int getSignalLevel() {
        return this.signalLevel;
    }

    public String getSsid() {
        return this.ssid;
    }

    public long getWifiId() {
        return this.id;
    }

    public boolean isOpen() {
        return this.open;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifiId(long id) {
        this.id = id;
    }
}
