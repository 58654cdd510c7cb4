/*
 * Keeps a reference to the activity but overrides no callback, so every animator event reaches
 * AnimatorListenerAdapter's empty methods.
 */
package app.cleaner.module.clean.details;

import android.animation.AnimatorListenerAdapter;

/** Listens to the intelligent-clean animation; the popup needs nothing from it. */
public class CleanAnimatorListener extends AnimatorListenerAdapter {
    public final IntelligentCleanActivity activity;

    public CleanAnimatorListener(IntelligentCleanActivity activity) {
        this.activity = activity;
    }
}
