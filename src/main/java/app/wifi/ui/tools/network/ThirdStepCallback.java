/*
 * Third link of the step label chain. It moves the labels once more, advances stepIndex, and plays
 * a shorter 1300 ms step image before the final callback.
 */
package app.wifi.ui.tools.network;

import android.widget.ImageView;

import core.wifi.base.ui.page.anim.step.StepCallback;

public class ThirdStepCallback implements StepCallback {

    public final SecondStepCallback parent;

    public ThirdStepCallback(SecondStepCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(ImageView imageView) {
        if (parent.parent.fragment.detectionViewModel() == null) {
            return;
        }
        // Entering with stepIndex 2, this reads steps[2] and steps[3]. The chain as a whole
        // therefore needs at least four step strings.
        parent.parent.fragment.detectionViewModel().firstText.set(parent.parent.fragment.steps[parent.parent.fragment.stepIndex]);
        parent.parent.fragment.stepIndex++;
        parent.parent.fragment.detectionViewModel().secondText.set(parent.parent.fragment.steps[parent.parent.fragment.stepIndex]);
        parent.parent.fragment.startImageAnimation(imageView, 1300, new FinalStepCallback(this));
    }
}
