/*
 * On dialog confirm, asks for location permission when it is missing and the API level is M or
 * higher. The request goes ahead when the Wi-Fi state is neither 4 nor 2, or otherwise when
 * WifiHelper says permission should be requested. Cancel does nothing.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.wifi.core.constant.PermissionConstants;
import com.app.core.ui.dialog.listener.DialogListener;
import app.util.PermissionUtil;
import com.wifi.app.network.WifiHelper;

public class WifiPermissionListener implements DialogListener {
    public final HomeViewModel homeViewModel;
    public final Activity activity;

    public WifiPermissionListener(HomeViewModel homeViewModel, Activity activity) {
        this.homeViewModel = homeViewModel;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WifiHelper wifiHelper = WifiHelper.getInstance(homeViewModel.getApplication());
        int state = wifiHelper.getWifiState();

        // Example: state 3 gives allow true directly, while state 2 falls back to
        // shouldRequestPermission.
        boolean allow = state != 4 && state != 2;
        if (!allow) {
            allow = WifiHelper.getInstance(homeViewModel.getApplication()).shouldRequestPermission();
        }

        if (allow && !PermissionUtil.hasPermissions(activity, PermissionConstants.LOCATION_PERMISSIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 10002 when a rationale would be shown, 10003 otherwise, the same codes the home
            // page's permission row uses.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                activity.requestPermissions(PermissionConstants.LOCATION_PERMISSIONS, 10002);
            } else {
                activity.requestPermissions(PermissionConstants.LOCATION_PERMISSIONS, 10003);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
