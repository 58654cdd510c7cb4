/*
 * Mutable holder of one scanned network's display values, filled through setters and read by
 * WifiConnectDialog.
 */
package app.wifi.core.model;

/**
 * One nearby Wi-Fi network in the list.
 */
public class WifiItem {
    /**
     * name is used as the SSID when connecting.
     */
    public String name;
    public String security;
    /**
     * signal is shown as given, inside the dialog's info text.
     */
    public String signal;
    /**
     * open and saved together decide whether WifiConnectDialog asks for a password: it asks only
     * when both are false.
     */
    public boolean open;
    public boolean saved;
    public int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
