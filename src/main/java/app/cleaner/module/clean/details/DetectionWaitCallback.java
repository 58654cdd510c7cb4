/*
 * Final link of the detection image chain: when the wait animation ends, it shows the second wait
 * image and reaches the fragment through the third, second and start callbacks to finish the
 * optimization.
 */
package app.cleaner.module.clean.details;

import android.widget.ImageView;

import com.goodhelper.wifi.R;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;

public class DetectionWaitCallback implements ImageAnimCallback {
    public final DetectionThirdStepCallback thirdStep;

    public DetectionWaitCallback(DetectionThirdStepCallback detectionThirdStepCallback) {
        thirdStep = detectionThirdStepCallback;
    }

    @Override
    public void onImageAnimEnd(ImageView view) {
        view.setImageResource(R.drawable.detection_wait_2);
        thirdStep.secondStep.startCallback.fragment.invokeFinishOptimization();
    }
}
