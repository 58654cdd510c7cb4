/*
 * Makes the WifiListFragment clickable again when the view animation it listens to ends; start and
 * repeat events do nothing.
 */
package app.cleaner.module.clean.details;

import android.view.animation.Animation;

public class ViewAnimationListener implements Animation.AnimationListener {

    public final WifiListFragment animatedView;

    public ViewAnimationListener(WifiListFragment animatedView) {
        this.animatedView = animatedView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        WifiListFragment.setClickable(animatedView, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
