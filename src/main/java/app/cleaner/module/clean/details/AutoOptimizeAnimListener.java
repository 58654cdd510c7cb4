/*
 * Tracks the auto-optimize animation for WifiDetectionFragment. Its start clears the fragment's
 * optimize-done flag. An end on a live activity sets the flag again, records the feature use,
 * reports stat event 100401 and shows an interstitial ad.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;

import com.app.core.stat.StatHelper;
import app.wifi.core.util.AdHelper;
import app.util.PermissionUtils;

public class AutoOptimizeAnimListener implements Animator.AnimatorListener {
    public final WifiDetectionFragment fragment;

    public AutoOptimizeAnimListener(WifiDetectionFragment wifiDetectionFragment) {
        fragment = wifiDetectionFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.setOptimizeDone(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the page is finishing when the animation ends, everything is skipped, so the flag
        // keeps the false value set in onAnimationStart.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.setOptimizeDone(true);
            PermissionUtils.recordFeature(fragment.getContext(), "wifi_auto_optimize");
             StatHelper.reportEvent(fragment.getContext(), 100401, "wifi_auto_optimize");
                AdHelper.showInterstitialAd(fragment, "wifi_auto_optimize");
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
