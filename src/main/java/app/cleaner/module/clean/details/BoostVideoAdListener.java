/*
 * Receives the full-screen video ad's callbacks for the Wi-Fi boost screen, logging each one and
 * keeping the activity's videoLoaded and adShown flags current. onReady marks the video as
 * playable, which showOrExit checks before showing it. Dismissal clears both flags and closes the
 * screen.
 */
package app.cleaner.module.clean.details;

import android.util.Log;

import com.mobi.inland.sdk.iad.open.IAdListener;

public class BoostVideoAdListener implements IAdListener.FullScreenVideoAdListener {
    public final WifiBoostActivity activity;

    public BoostVideoAdListener(WifiBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        Log.i("AppOutput", "onFailedToLoad = " + msg);
    }

    @Override
    public void onReady() {
        Log.i("AppOutput", "onReady");
        activity.setVideoLoaded(true);
    }

    @Override
    public void onLoaded() {
        Log.i("AppOutput", "onLoaded");
    }

    @Override
    public void onAdShow() {
        Log.i("AppOutput", "onShow");
        // While adShown is true, onPause does not finish the activity, even though the video
        // covers it.
        activity.setAdShown(true);
    }

    @Override
    public void onAdDismiss() {
        Log.i("AppOutput", "onClosed");
        activity.setVideoLoaded(false);
        activity.setAdShown(false);
        activity.finish();
    }

    @Override
    public void onAdClicked() {
        Log.i("AppOutput", "onClick");
    }

    @Override
    public void onAdSkip() {
        Log.i("AppOutput", "");
    }

}
