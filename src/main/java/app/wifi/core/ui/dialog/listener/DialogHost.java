/*
 * Callback the Wi-Fi connect dialog calls once a connection has started, after the network was
 * saved.
 */
package app.wifi.core.ui.dialog.listener;

import app.wifi.core.model.SavedWifiInfo;

/**
 * Told by the Wi-Fi connect dialog that a connection to this network was started.
 */
public interface DialogHost {
    void onConnect(SavedWifiInfo info);
}
