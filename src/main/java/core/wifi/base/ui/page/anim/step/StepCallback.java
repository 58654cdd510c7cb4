/*
 * Given the image view whose animation step just finished.
 */
package core.wifi.base.ui.page.anim.step;

import android.widget.ImageView;

/**
 * Called when one step of the detection image animation has finished.
 */
public interface StepCallback {
    void onFinish(ImageView imageView);
}
