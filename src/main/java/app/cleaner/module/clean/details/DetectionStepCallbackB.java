package app.cleaner.module.clean.details;

import android.widget.ImageView;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;

/**
 * Third detection step. It moves the current title to the summary, advances the index and shows
 * the next title. It then animates for 1300 ms before the wait step.
 */
public class DetectionStepCallbackB implements ImageAnimCallback {
    public final DetectionStepCallbackC stepC;

    public DetectionStepCallbackB(DetectionStepCallbackC detectionStepCallbackC) {
        stepC = detectionStepCallbackC;
    }

    @Override
    public void onImageAnimEnd(ImageView view) {
        // Stops the chain when the view model is gone.
        if (stepC.startCallback.fragment.getViewModelOnThirdStep() == null) {
            return;
        }
        stepC.startCallback.fragment.getViewModelForThirdSummary().summaryText.set(stepC.startCallback.fragment.getTitles()[stepC.startCallback.fragment.getTitleIndex()]);
        stepC.startCallback.fragment.getAndIncrementTitleIndex();
        stepC.startCallback.fragment.getViewModelForThirdTitle().titleText.set(stepC.startCallback.fragment.getTitles()[stepC.startCallback.fragment.getTitleIndex()]);
        stepC.startCallback.fragment.animateImage(view, 1300L, new DetectionWaitCallback(this));
    }
}
