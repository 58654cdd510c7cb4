/*
 * Feeds the full-screen video's lifecycle into the popup's flags. Ready sets videoLoaded, showing
 * sets adShown, and dismissal clears both and finishes the activity.
 */
package app.cleaner.module.clean.details;

import com.mobi.inland.sdk.iad.open.IAdListener;

/** The weather popup's full-screen video: ready, shown, and closing the popup when dismissed. */
public class WeatherVideoAdListener implements IAdListener.FullScreenVideoAdListener {
    public final WeatherInfoActivity activity;

    public WeatherVideoAdListener(WeatherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onReady() {
        activity.setVideoLoaded(true);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onAdShow() {
        activity.setAdShown(true);
    }

    @Override
    public void onAdDismiss() {
        activity.setVideoLoaded(false);
        activity.setAdShown(false);
        activity.finish();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdSkip() {
    }
}
