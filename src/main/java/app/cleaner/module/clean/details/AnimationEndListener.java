/*
 * On animation end, posts an AnimationEndRunnable for the same animation to a main-looper Handler
 * with a 1200 ms delay, so the restart happens later on the UI thread; start and repeat events are
 * ignored.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

/**
 * 动画结束事件回调
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public final HomeFragment fragment;
    public AnimationEndListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new AnimationEndRunnable(this,animation), 1200);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
