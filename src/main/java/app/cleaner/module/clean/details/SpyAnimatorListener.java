/*
 * Only the cancel callback acts. Because the scan animation repeats forever, cancelling it after
 * the timeout logs a stat event and asks the activity for the interstitial, unless the activity is
 * already finishing.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;

import com.app.core.stat.StatHelper;

public class SpyAnimatorListener implements Animator.AnimatorListener {
    public final OtherConnectActivity activity;

    public SpyAnimatorListener(OtherConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (activity.isFinishing()) {
            return;
        }
        StatHelper.onEvent(activity, 100401, "wifi_spy_detection");
        OtherConnectActivity.showInterstitialAd(activity);

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
