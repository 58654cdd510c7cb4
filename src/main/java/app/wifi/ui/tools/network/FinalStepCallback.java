/*
 * Last link of the step label chain. It shows the waiting image and reaches the fragment through
 * the Third, Second and First callbacks to end detection.
 */
package app.wifi.ui.tools.network;

import android.widget.ImageView;

import com.goodhelper.wifi.R;

import core.wifi.base.ui.page.anim.step.StepCallback;

public class FinalStepCallback implements StepCallback {

    public final ThirdStepCallback parent;

    public FinalStepCallback(ThirdStepCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(ImageView imageView) {
        imageView.setImageResource(R.drawable.detection_wait_2);
        parent.parent.parent.fragment.finishDetection();
    }
}
