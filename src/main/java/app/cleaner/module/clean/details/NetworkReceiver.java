/*
 * Keeps HomeActivity's ssid and the Wi-Fi card in step with four Wi-Fi and connectivity broadcasts
 * registered in initPages. Disabled Wi-Fi clears the SSID at once. Enabled Wi-Fi schedules a
 * delayed check on delayHandler, which any connectivity broadcast cancels. A connectivity change
 * with a new or empty SSID stores the current one while connected. A supplicant disconnect
 * carrying an error code stores it and reports the error. Each branch tests the action on its own.
 */
package app.cleaner.module.clean.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.wifi.app.network.WifiHelper;
import com.common.base.util.LogUtil;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * what value of the delayed Wi-Fi check; NetworkDelayHandler matches on it.
     */
    public static final int MSG_CHECK_WIFI_DELAY = 1000;
    public final HomeActivity home;
    public Handler delayHandler;

    public NetworkReceiver(HomeActivity home) {
        // The handler receives this receiver and reaches the activity through its home field when
        // the message fires.
        delayHandler = new NetworkDelayHandler(this);
        this.home = home;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug(HomeActivity.getTag(), "NetworkReceiver action: " + intent.getAction());

        // Read once per broadcast and shared by the connectivity and supplicant branches.
        String current_ssid = WifiHelper.getInstance(home).getSsid();

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            LogUtil.debug(HomeActivity.getTag(), "NetworkReceiver extra: " + intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0));
            // The default -1 matches neither state, so a missing extra and the enabling or
            // disabling states change nothing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                HomeActivity.setSsid(home, "");
                if (HomeActivity.getConnectFragment(home) != null) {
                    HomeActivity.getConnectFragment(home).onWifiStateChanged(false, true);
                }
            } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                // 5 * 1000 is 5000 ms. Without a connectivity broadcast in that window,
                // NetworkDelayHandler clears the SSID.
                delayHandler.sendEmptyMessageDelayed(MSG_CHECK_WIFI_DELAY, 5 * 1000);
            }
        }

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Any connectivity broadcast cancels the pending check, whether or not Wi-Fi is
            // connected.
            delayHandler.removeMessages(MSG_CHECK_WIFI_DELAY);
            boolean connectivity = WifiHelper.getInstance(context).isConnected(context);
            LogUtil.debug(HomeActivity.getTag(), "NetworkReceiver CONNECTIVITY_ACTION: " + connectivity + "," + HomeActivity.getSsid(home));
            // Refreshes only on a changed or empty SSID, e.g. stored "Home" and current "Office"
            // while connected stores "Office". The stored ssid must be non-null, since equals is
            // called on it.
            if (!HomeActivity.getSsid(home).equals(current_ssid) || TextUtils.isEmpty(current_ssid)) {
                if (connectivity) {
                    HomeActivity.setSsid(home, current_ssid);
                    if (HomeActivity.getConnectFragment(home) != null) {
                        HomeActivity.getConnectFragment(home).onWifiStateChanged(false, false);
                    }
                }
            }
        }

        if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
            SupplicantState supl_state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            LogUtil.debug(HomeActivity.getTag(), "NetworkReceiver supl_state: " + supl_state);
            int supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
            LogUtil.debug(HomeActivity.getTag(), "NetworkReceiver supl_error: " + supl_error);
            // Only a DISCONNECTED state that carries an error extra counts. The card is then
            // redrawn with true as the first argument.
            if (supl_state.equals(SupplicantState.DISCONNECTED)) {
                if (supl_error != -1) {
                    HomeActivity.setSsid(home, current_ssid);
                    if (HomeActivity.getConnectFragment(home) != null) {
                        HomeActivity.getConnectFragment(home).onWifiStateChanged(true, false);
                    }
                }
            }
        }

        LogUtil.debug(HomeActivity.getTag(), "NetworkReceiver SSID: " + WifiHelper.getInstance(home).getSsid());
    }
}
