/*
 * Chains the detection animation. When the image animation ends, it reaches the fragment through
 * the start callback, copies the current title into the summary and moves to the next title. It
 * then starts the default animation with the third step as its end callback.
 */
package app.cleaner.module.clean.details;

import android.widget.ImageView;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;

/**
 * Second detection step. It shifts the title into the summary, advances the index, then runs the
 * default animation before the third step.
 */
public class DetectionSecondStepCallback implements ImageAnimCallback {
    public final DetectionStartCallback startCallback;

    public DetectionSecondStepCallback(DetectionStartCallback detectionStartCallback) {
        startCallback = detectionStartCallback;
    }

    @Override
    public void onImageAnimEnd(ImageView view) {
        // Stops the chain when the view model is gone.
        if (startCallback.fragment.getViewModel() == null) {
            return;
        }
        // The summary gets the title at the old index and the title gets the one after it. For
        // example, index 1 puts titles[1] in the summary and titles[2] in the title. The array
        // needs an entry past the current index, or the read throws.
        startCallback.fragment.getViewModel().summaryText.set(startCallback.fragment.getTitles()[startCallback.fragment.getTitleIndex()]);
        startCallback.fragment.getAndIncrementTitleIndex();
        startCallback.fragment.getViewModel().titleText.set(startCallback.fragment.getTitles()[startCallback.fragment.getTitleIndex()]);
        // The third step keeps this step to reach the fragment through startCallback.
        startCallback.fragment.animateImageDefault(view, new DetectionThirdStepCallback(this));
    }
}
