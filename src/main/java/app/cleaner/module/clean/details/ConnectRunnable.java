/*
 * Runs once against the fragment's activity and view model. After checking that the page is still
 * live, it reads the param extra and clears it. Three Wi-Fi values go to their own view-model
 * methods, and every other value goes to handleCleanEvent.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the page named by the intent's "param" extra (from the permanent notification or the
 * random pop-up): the Wi-Fi tools, or one of the clean animations (clean_speed, clean_rubbish,
 * clean_battery). The extra is removed so a rebind does not open it again.
 */
public class ConnectRunnable implements Runnable {
    public final ConnectFragment fragment;
    public final Intent intent;

    public ConnectRunnable(ConnectFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // A missing intent, activity or view model, or a finishing activity, ends the run with the
        // extra still in place, so a later run can handle it.
        if (intent == null || activity == null || activity.isFinishing() || fragment.getViewModel() == null) {
            return;
        }
        String param = intent.getStringExtra("param");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // Removed before dispatch, so even an unrecognised value is consumed.
        intent.removeExtra("param");
        HomeViewModel viewModel = fragment.getViewModel();
        switch (param) {
            case "wifi_security_check":
                viewModel.openNetworkSafety(activity);
                break;
            case "wifi_details_boost":
                viewModel.openNetworkBoost(activity);
                break;
            case "wifi_spy_detection":
                viewModel.openOtherConnections(activity);
                break;
            default:
                // Unknown values land here too, and the view model decides what to do with them.
                viewModel.handleCleanEvent(activity, param);
                break;
        }
    }
}
