/*
 * Second link of the step label chain. It reaches the fragment through its First parent, moves the
 * label up, advances stepIndex and starts the third step image.
 */
package app.wifi.ui.tools.network;

import android.widget.ImageView;

import core.wifi.base.ui.page.anim.step.StepCallback;

public class SecondStepCallback implements StepCallback {

    public final FirstStepCallback parent;

    public SecondStepCallback(FirstStepCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(ImageView imageView) {
        if (parent.fragment.detectionViewModel() == null) {
            return;
        }
        // Trace: entering with stepIndex 1, firstText gets steps[1], the index becomes 2 and
        // secondText gets steps[2].
        parent.fragment.detectionViewModel().firstText.set(parent.fragment.steps[parent.fragment.stepIndex]);
        parent.fragment.stepIndex++;
        parent.fragment.detectionViewModel().secondText.set(parent.fragment.steps[parent.fragment.stepIndex]);
        parent.fragment.startImageAnimation(imageView, new ThirdStepCallback(this));
    }
}
