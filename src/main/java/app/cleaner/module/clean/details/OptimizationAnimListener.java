/*
 * Runs the optimization Lottie animation in two phases, keyed on the fragment's ad-loaded flag.
 * The first end sets the flag and swaps in the looping wifi_optimization animation. A later start
 * that sees the flag shows the result view and the current title.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public class OptimizationAnimListener implements Animator.AnimatorListener {
    public final WifiDetectionFragment fragment;
    public final LottieAnimationView mOptimizationAnimation;

    public OptimizationAnimListener(WifiDetectionFragment wifiDetectionFragment, LottieAnimationView animationView) {
        fragment = wifiDetectionFragment;
        mOptimizationAnimation = animationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.setOptimizeDone(false);
        // Every start clears the optimize-done flag, but the result view appears only when the
        // flag is set and the page and view model are alive.
        if (fragment.getActivity() != null
                && !fragment.getActivity().isFinishing() && fragment.getViewModel() != null
                && fragment.isAdLoaded()) {
                fragment.getViewModel().showResultView();
            fragment.invokeShowCurrentTitle();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.getActivity() != null
                && !fragment.getActivity().isFinishing() && !fragment.isAdLoaded()) {
            fragment.setAdLoaded(true);
            mOptimizationAnimation.setAnimation("wifi_optimization/data.json");
            mOptimizationAnimation.setImageAssetsFolder("wifi_optimization/images");
            // -1 is Lottie's infinite repeat, so the swapped-in animation loops, and the flag
            // check keeps this swap from running twice.
            mOptimizationAnimation.setRepeatCount(-1);
            mOptimizationAnimation.playAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
