/*
 * Listener for HomeActivity's full-screen video ad. Dismissing the ad finishes the home screen and
 * opens ExitActivity in a fresh task. A load error schedules a retry through
 * ReloadFullScreenAdRunnable, counted by HomeActivity's load counter and capped by its maximum.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;
import android.os.Handler;

import com.mobi.inland.sdk.iad.open.IAdListener;

import com.common.base.util.LogUtil;

public class FullScreenAdListener implements IAdListener.FullScreenVideoAdListener {

    public final HomeActivity activity;

    public FullScreenAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onAdDismiss() {
        // The home activity finishes first. NEW_TASK with CLEAR_TASK then leaves the exit screen
        // as the only activity in its task.
        activity.finish();
        Intent intent = new Intent(activity, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onError(int i, String s) {
        LogUtil.info(HomeActivity.getTag(), "FullScreenVideo onError: " + s);
        if (HomeActivity.getLoadCount(activity) < HomeActivity.getMaxLoadCount(activity)) {
            HomeActivity.incrementLoadCount(activity);
            // The counter is raised before the delay is chosen. With a count of 0, the first error
            // makes it 1 and waits 100 ms, and a second error makes it 2 and waits 10000 ms.
            new Handler().postDelayed(new ReloadFullScreenAdRunnable( this), HomeActivity.getLoadCount(activity) > 1 ? 10000 : 100);
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onLoaded() {
        LogUtil.debug(HomeActivity.getTag(), "FullScreenVideo onLoaded: ");
    }

    @Override
    public void onReady() {
        LogUtil.debug(HomeActivity.getTag(), "FullScreenVideo onReady: ");
    }
}
