/*
 * Continues the chain after the second step, reaching the fragment through it. It repeats the
 * summary and title shift one index further, then runs a 1300 ms animation whose end goes to the
 * wait step.
 */
package app.cleaner.module.clean.details;

import android.widget.ImageView;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;

/**
 * Third detection step. It moves the current title to the summary, advances the index and shows
 * the next title. It then animates for 1300 ms before the wait step.
 */
public class DetectionThirdStepCallback implements ImageAnimCallback {
    public final DetectionSecondStepCallback secondStep;

    public DetectionThirdStepCallback(DetectionSecondStepCallback detectionSecondStepCallback) {
        secondStep = detectionSecondStepCallback;
    }

    @Override
    public void onImageAnimEnd(ImageView view) {
        // Stops the chain when the view model is gone.
        if (secondStep.startCallback.fragment.getViewModel() == null) {
            return;
        }
        // Same shift as the second step. For example, with the index at 2, titles[2] becomes the
        // summary and titles[3] the title, so titles must reach that far.
        secondStep.startCallback.fragment.getViewModel().summaryText.set(secondStep.startCallback.fragment.getTitles()[secondStep.startCallback.fragment.getTitleIndex()]);
        secondStep.startCallback.fragment.getAndIncrementTitleIndex();
        secondStep.startCallback.fragment.getViewModel().titleText.set(secondStep.startCallback.fragment.getTitles()[secondStep.startCallback.fragment.getTitleIndex()]);
        // The fixed 1300 ms, unlike the default animation of the second step, sets how long this
        // title stays before the wait step starts.
        secondStep.startCallback.fragment.animateImage(view, 1300L, new DetectionWaitCallback(this));
    }
}
