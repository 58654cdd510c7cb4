/*
 * Native ad callback for TranslucentAdActivity: a load result, with content or not, restores touch
 * and back and shows the views; a close hides the ad views; clicks are ignored.
 */
package app.cleaner.module.clean.details;

import android.util.Log;
import android.view.WindowManager;

import common.base.core.ad.NativeAdHelper;

public class WeatherAdListener implements NativeAdHelper.Callback {

    private final TranslucentAdActivity activity;

    public WeatherAdListener(TranslucentAdActivity activity) {this.activity = activity;}

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
        Log.e("notifyActivityState", "TranslucentActivity onClose");
        activity.hideViews();
    }

    @Override
    public void onResult(boolean hasContent) {

        // Runs on a failed load too, so the user gets touch and back again either way.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.setBackAllowed(true);
        activity.showViews(hasContent);
    }
}
