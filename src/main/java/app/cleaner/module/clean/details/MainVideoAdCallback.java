/*
 * Callback for the main full-screen video ad run through CleanTaskManager on the home screen. Both
 * acting callbacks return early once the activity is finishing. onAdFinish acts only for
 * auto-started runs, telling the clean fragment and CleanTaskManager that the ad is done.
 * onAdClose hides the ad view and resumes a clean fragment that is waiting for the ad. It also
 * shows the privacy prompt once for launches flagged extra_from_auto.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.wifi.app.task.CleanTaskManager;
import com.common.base.util.LogUtil;

public class MainVideoAdCallback implements CleanTaskManager.AdCallback {

    public final HomeActivity activity;
    public final boolean fromAutoStart;

    public MainVideoAdCallback(HomeActivity activity, boolean fromAutoStart) {
        this.activity = activity;
        this.fromAutoStart = fromAutoStart;
    }

    @Override
    public void onAdFinish(String source) {
        if (activity.isFinishing()) {
            return;
        }
        LogUtil.info(HomeActivity.getTag(), "main full video ad onAdFinish");
        if (fromAutoStart) {
            if (HomeActivity.getCleanFragment(activity) != null) {
                HomeActivity.getCleanFragment(activity).onVideoAdFinish();
            }
            // Passes the ad's source along with the finished flag, so CleanTaskManager knows which
            // ad completed.
            CleanTaskManager.getInstance().setAdFinished(true, source);
        }
    }

    @Override
    public void onError(int i, String s) {
        LogUtil.info(HomeActivity.getTag(), "code=" + i + ",msg=" + s);
    }

    @Override
    public void onAdClose() {
        if (activity.isFinishing()) {
            return;
        }

        LogUtil.info(HomeActivity.getTag(), "自渲染广告关闭回调");
        HomeActivity.getFullScreenAd(activity).setVisibility(View.GONE);
        if (HomeActivity.getCleanFragment(activity) != null && HomeActivity.getCleanFragment(activity).isWaitingAd()) {
            HomeActivity.getCleanFragment(activity).resumeAfterAd();
        }
        if (activity.getIntent().getBooleanExtra("extra_from_auto", false)) {
            // The flag is cleared in the intent before the privacy prompt shows, so a later ad
            // close does not show the prompt again.
            activity.getIntent().putExtra("extra_from_auto", false);
            HomeActivity.showPrivacy(activity);
        }
    }
}
