/*
 * Handles messages on the given looper and passes a timeout for a saved network back to the
 * fragment's static onConnectTimeout.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.wifi.core.model.SavedWifiInfo;

/**
 * Connect timeout: MSG_CONNECT_TIMEOUT carries the network being joined and arrives 30 s after
 * ConnectFragment.onConnect unless the connection succeeded or failed first.
 */
public class ConnectTimeoutHandler extends Handler {
    public final ConnectFragment fragment;

    public ConnectTimeoutHandler(ConnectFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Other message codes, and a timeout without a SavedWifiInfo payload, are ignored.
        if (msg.what == ConnectFragment.MSG_CONNECT_TIMEOUT && msg.obj instanceof SavedWifiInfo) {
            ConnectFragment.onConnectTimeout(fragment, (SavedWifiInfo) msg.obj);
        }
    }
}
