/*
 * Handles the system close-dialogs broadcast for HomeActivity. On the home key or recent apps, it
 * tries the full-screen video ad, or finishes the activity when an ad is already flagged as
 * showing. Unlike ClickHomeKeyReceiver, it does not touch DelayHelper before finishing.
 */
package app.cleaner.module.clean.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.base.util.LogUtil;

public class HomeKeyReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public HomeKeyReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String reason = intent.getStringExtra("reason");
        LogUtil.info("Test111", ">>>>>>>>>>>>>>>>>>>Main onReceive: " + action + "," + reason);
        // The application-wide ignore flag turns the broadcast into a log line only.
        if (!CleanApplication.getInstance().isHomeKeyIgnored()) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                    try {
                        if (!HomeActivity.isAdShowing(activity)) {
                            HomeActivity.showFullScreenAd(activity);
                        } else {
                            activity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
