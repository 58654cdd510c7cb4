/*
 * Passes video ad events to RandomWindowActivity. onReady lets showVideoOrFinish show the video,
 * onAdShow stops onPause from finishing, and onAdDismiss resets both flags and closes the popup.
 */
package app.cleaner.module.clean.details;

import android.util.Log;

import com.mobi.inland.sdk.iad.open.IAdListener;

public class RandomWindowVideoListener implements IAdListener.FullScreenVideoAdListener {

    private final RandomWindowActivity activity;

    public RandomWindowVideoListener(RandomWindowActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.i("AppOutput", "onClick");
    }

    @Override
    public void onAdDismiss() {
        Log.i("AppOutput", "onClosed");
        activity.setVideoReady(false);
        activity.setVideoShown(false);
        // This is what closes the popup after a shown video, because showVideoOrFinish does not
        // finish in that branch.
        activity.finish();
    }

    @Override
    public void onAdShow() {
        Log.i("AppOutput", "onShow");
        activity.setVideoShown(true);
    }

    @Override
    public void onAdSkip() {
        Log.i("AppOutput", "");
    }

    @Override
    public void onError(int erroCode, String message) {
        Log.i("AppOutput", "onFailedToLoad = " + message);
    }

    @Override
    public void onLoaded() {
        Log.i("AppOutput", "onLoaded");
    }

    @Override
    public void onReady() {
        Log.i("AppOutput", "onReady");
        activity.setVideoReady(true);
    }
}
