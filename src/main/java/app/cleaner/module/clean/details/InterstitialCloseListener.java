/*
 * Reacts to the interstitial shown during the connection scan. Showing or closing the ad sets
 * fromAdDismiss, so onStart queues no new timers, and unlocks back. Closing also starts the device
 * scan, and a failure falls back to the full-screen ad.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;

public class InterstitialCloseListener implements AdInterstitialNewHelper.InterstitialAdListener {
    public final OtherConnectActivity activity;

    public InterstitialCloseListener(OtherConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        OtherConnectActivity.setFromAdDismiss(activity, true);
        OtherConnectActivity.setBackLocked(activity, false);
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        OtherConnectActivity.showFullScreenAd(activity);

    }

    @Override
    public void close() {
        OtherConnectActivity.setFromAdDismiss(activity, true);
        OtherConnectActivity.setBackLocked(activity, false);
        OtherConnectActivity.reloadDevices(activity);

    }
}
