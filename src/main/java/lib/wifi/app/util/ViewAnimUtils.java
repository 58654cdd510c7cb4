/*
 * Plays one step of an image animation: the view grows from 80% to full size while fading from 40%
 * to full opacity over the given duration. The callback hears when it ends, so callers can chain
 * steps.
 */
package lib.wifi.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;

/**
 * One step of the detection image: a scale/fade-in of the image for the given time, then the
 * callback.
 */
public class ViewAnimUtils {

    public static void animate(ImageView view, long duration, ImageAnimCallback callback) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.4f, 1f));
        anim.setDuration(duration);
        // onAnimationEnd is also called after a cancel, so the callback still runs if the
        // animation is stopped early.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onImageAnimEnd(view);
            }
        });
        anim.start();
    }
}
