/*
 * Gson-mapped record of the SSID, security type and open flag that WifiConnectDialog writes after
 * a connection starts and that its second constructor takes.
 */
package app.wifi.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The network of the last connect attempt, kept as JSON under "SAVE_WIFI_DATA" (no password).
 */
public class SavedWifiInfo {
    /**
     * The SerializedName keys fix the JSON names, so fields can be renamed without breaking JSON
     * already saved.
     */
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("security")
    public String security;
    @SerializedName("open")
    public boolean open;

    public SavedWifiInfo(String ssid, String security, boolean open) {
        this.ssid = ssid;
        this.security = security;
        this.open = open;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSecurity() {
        return security;
    }

    public boolean isOpen() {
        return open;
    }
}
