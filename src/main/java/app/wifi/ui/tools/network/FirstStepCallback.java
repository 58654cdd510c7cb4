/*
 * First link of the step label chain that startStepAnimation begins. It resets progress, moves the
 * current label up, advances stepIndex, shows the next label and chains the second callback.
 */
package app.wifi.ui.tools.network;

import android.widget.ImageView;

import core.wifi.base.ui.page.anim.step.StepCallback;

public class FirstStepCallback implements StepCallback {

    public final WifiDetectionFragment fragment;

    public FirstStepCallback(WifiDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ImageView imageView) {
        if (fragment.detectionViewModel() == null) {
            return;
        }
        fragment.detectionViewModel().progressValue.set(0);
        // Trace: entering with stepIndex 0, firstText gets steps[0], the index becomes 1 and
        // secondText gets steps[1].
        fragment.detectionViewModel().firstText.set(fragment.steps[fragment.stepIndex]);
        fragment.stepIndex++;
        fragment.detectionViewModel().secondText.set(fragment.steps[fragment.stepIndex]);
        fragment.startImageAnimation(imageView, new SecondStepCallback(this));
    }
}
