/*
 * Hands the image and duration to ViewAnimUtils, with the step callback's onFinish as the action
 * ViewAnimUtils gets the view back through.
 */
package core.wifi.base.util;

import android.widget.ImageView;

import core.wifi.base.ui.page.anim.step.StepCallback;
import lib.wifi.app.util.ViewAnimUtils;

/**
 * Plays one detection step on the image, then calls the step callback.
 */
public class AnimUtil {

    public static void play(ImageView view, long duration, StepCallback callback) {
        ViewAnimUtils.animate(view, duration, callback::onFinish);
    }
}
