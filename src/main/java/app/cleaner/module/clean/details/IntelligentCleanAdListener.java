/*
 * Passes the full-screen video ad's events to IntelligentCleanActivity's flags. onReady lets the
 * ad be shown, onAdShow stops onPause from finishing, and onAdDismiss clears both flags and
 * finishes. The other callbacks only log.
 */
package app.cleaner.module.clean.details;

import android.util.Log;

import com.mobi.inland.sdk.iad.open.IAdListener;

public class IntelligentCleanAdListener implements IAdListener.FullScreenVideoAdListener {

    private final IntelligentCleanActivity activity;

    public IntelligentCleanAdListener(IntelligentCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.i("AppOutput", "onClick");

    }

    @Override
    public void onAdDismiss() {
        Log.i("AppOutput", "onClosed");
        // Both flags are cleared before finish, so the closing screen does not try to show the ad
        // again.
        activity.setAdReady(false);
        activity.setAdShown(false);
        activity.finish();
    }

    @Override
    public void onAdShow() {
        Log.i("AppOutput", "onShow");
        activity.setAdShown(true);
    }

    @Override
    public void onAdSkip() {
        Log.i("AppOutput", "");

    }

    @Override
    public void onError(int code, String msg) {
        // A load error leaves adReady false, so close and back just finish.
        Log.i("AppOutput", "onFailedToLoad = " + msg);

    }

    @Override
    public void onLoaded() {
        Log.i("AppOutput", "onLoaded");

    }

    @Override
    public void onReady() {
        Log.i("AppOutput", "onReady");
        activity.setAdReady(true);
    }
}
