/*
 * When the check animation starts, sends message 1001 to the fragment's step handler. If the
 * fragment still has a view, it also posts ShowFieldRunnable to run 500 ms later.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Start of the security-check animation: the step checklist begins and the tip shows shortly
 * after.
 */
public class CheckStepsCallback extends AnimatorListenerAdapter {
    public final CheckStepsFragment fragment;

    public CheckStepsCallback(CheckStepsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CheckStepsFragment.getStepHandler(fragment).sendEmptyMessage(1001);
        if (fragment.getView() != null) {
            fragment.getView().postDelayed(new ShowFieldRunnable(this), 500);
        }
    }
}
