/*
 * Handles ad callbacks for OtherConnectActivity through its static accessors. Closing the ad hides
 * it, flags the dismissal, unlocks back and reloads the devices; a loaded ad shows its view.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import app.wifi.core.util.AdHelper;

public class OtherConnectAdListener implements AdHelper.AdListener {
    public final OtherConnectActivity activity;

    public OtherConnectAdListener(OtherConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // Ad callbacks can arrive after finish; they are ignored then.
        if (activity.isFinishing()) {
            return;
        }
        // This follows the same path as pressing back while the ad is visible: hide it, mark it
        // dismissed, release the back lock, and load devices.
        OtherConnectActivity.getAdView(activity).setVisibility(View.GONE);
        OtherConnectActivity.setFromAdDismiss(activity, true);
        OtherConnectActivity.setBackLocked(activity, false);
        OtherConnectActivity.reloadDevices(activity);
    }

    @Override
    public void onLoaded() {
        if (activity.isFinishing()) {
            return;
        }
        // Here a null ad view is checked for and simply left alone.
        if (OtherConnectActivity.getAdView(activity) != null) {
        OtherConnectActivity.getAdView(activity).setVisibility(View.VISIBLE);}
    }
}
