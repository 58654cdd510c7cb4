package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.ImageView;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;

/**
 * First link of the chain: start, second step, third step, wait. Each of the first three
 * advances titleIndex once, so titles needs three entries past the starting index.
 */
public class DetectionStartCallback implements ImageAnimCallback {
    public final WifiDetectionFragment fragment;

    public DetectionStartCallback(WifiDetectionFragment wifiDetectionFragment) {
        fragment = wifiDetectionFragment;
    }

    @Override
    public void onImageAnimEnd(ImageView view) {
        if (fragment.getViewModel() == null) {
            return;
        }
        // Reveals the action area before the first title shift.
        fragment.getViewModel().actionVisibility.set(View.VISIBLE);
        fragment.getViewModel().summaryText.set(fragment.getTitles()[fragment.getTitleIndex()]);
        fragment.getAndIncrementTitleIndex();
        fragment.getViewModel().titleText.set(fragment.getTitles()[fragment.getTitleIndex()]);
        fragment.animateImageDefault(view, new DetectionSecondStepCallback(this));
    }
}
