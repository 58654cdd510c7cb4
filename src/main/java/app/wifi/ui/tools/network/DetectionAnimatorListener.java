/*
 * Drives the two-phase Lottie sequence on the detection screen. The start of each animation blocks
 * exit. When detection is already flagged, that start also switches to the result view and starts
 * the step label chain. The first end flips detecting to true and swaps in a looping optimization
 * animation.
 */
package app.wifi.ui.tools.network;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

public class DetectionAnimatorListener implements Animator.AnimatorListener {

    public final WifiDetectionFragment fragment;

    public final LottieAnimationView animationView;

    public DetectionAnimatorListener(WifiDetectionFragment fragment, LottieAnimationView animationView) {
        this.fragment = fragment;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Exit stays blocked from any animation start until finishDetection sets canExit again.
        fragment.canExit = false;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                && fragment.detectionViewModel() != null && fragment.detecting) {
            fragment.detectionViewModel().showResultView();
            //初始化开始文字
            fragment.startStepAnimation();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // Because detecting stays true after the first swap, any later end leaves the looping
            // animation alone instead of reloading it.
            if (!fragment.detecting) {
                fragment.detecting = true;
                animationView.setAnimation("wifi_optimization/data.json");
                animationView.setImageAssetsFolder("wifi_optimization/images");
                animationView.setRepeatCount(ValueAnimator.INFINITE);
                animationView.playAnimation();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
