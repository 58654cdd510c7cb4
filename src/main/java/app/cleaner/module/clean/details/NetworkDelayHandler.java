/*
 * Runs the delayed check NetworkReceiver posts 5 seconds after Wi-Fi is enabled: it clears the
 * stored SSID and redraws the Wi-Fi card. A connectivity broadcast cancels that message, so this
 * runs only if none arrives within the delay.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class NetworkDelayHandler extends Handler {

    public final NetworkReceiver receiver;

    public NetworkDelayHandler(NetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored.
        if (msg.what == NetworkReceiver.MSG_CHECK_WIFI_DELAY) {
            HomeActivity.setSsid(receiver.home, "");
            if (HomeActivity.getConnectFragment(receiver.home) != null) {
                HomeActivity.getConnectFragment(receiver.home).onWifiStateChanged(false, false);
            }
        }
    }
}
