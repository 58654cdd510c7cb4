/*
 * After the delay, restarts the stored animation on the fragment's scanText, but only while the
 * fragment's activity exists, is not finishing and scanText is not null; in any other case the run
 * does nothing.
 */
package app.cleaner.module.clean.details;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 动画结束执行
 */
public class AnimationEndRunnable implements Runnable {

    public final AnimationEndListener owner;
    public final Animation anim;
    public AnimationEndRunnable(AnimationEndListener owner, Animation animation) {
        this.owner = owner;
        this.anim = animation;
    }

    @Override
    public void run() {
        if(owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) {
            TextView scanText = owner.fragment.scanText;
            if(scanText != null) {
                scanText.startAnimation(anim);
            }
        }
    }
}
