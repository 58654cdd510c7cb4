/*
 * Handles a tap on one row of the Wi-Fi list by opening a WifiConnectDialog for that row's
 * network. Taps are debounced through the adapter's shared lastClickTime, and the dialog is held
 * back while AdHelper reports an ad on screen.
 */
package app.cleaner.module.clean.details;

import android.util.Log;
import android.view.View;

import app.wifi.core.model.WifiItem;
import com.app.core.stat.StatHelper;
import app.wifi.core.ui.dialog.WifiConnectDialog;
import app.wifi.core.util.AdHelper;

public class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final WifiItemViewHolder holder;
    public final WifiItem wifi;

    public WifiItemClickListener(WifiListAdapter adapter, WifiItemViewHolder holder, WifiItem wifi) {
        this.adapter = adapter;
        this.holder = holder;
        this.wifi = wifi;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The 500 ms window is shared by every row. After a tap at 1000 ms, another row tapped at
        // 1300 ms is ignored, while one tapped at 1600 ms opens.
        if (currentTime - WifiListAdapter.getLastClickTime(adapter) > 500) {
            StatHelper.onEvent(CleanApplication.getInstance(), 100210);

            WifiListAdapter.setLastClickTime(adapter, currentTime);

            WifiConnectDialog dialog = new WifiConnectDialog(holder.itemView.getContext(), wifi, WifiListAdapter.getHost(adapter));
            try {
                if (!AdHelper.adShowing) {
                    dialog.show();
                }
            } catch (Exception e) {
                Log.e("home", e.getMessage() + "");
                dialog.show();
            }
        }
    }
}
