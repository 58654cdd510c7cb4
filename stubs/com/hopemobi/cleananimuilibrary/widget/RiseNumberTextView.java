// Stand-in for the hopemobi clean-anim UI library (outside code that can't be had): a TextView whose number
// rises from a start value to a target over a duration.
package com.hopemobi.cleananimuilibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class RiseNumberTextView extends TextView {

    public interface OnRiseListener {
        void onEnd(float curNumber);

        void onUpdate(float curNumber, float speed);
    }

    public interface OnNumberChangeListener {
        void onNumberChange(float value);

        void onNumberEnd(float value, float target);
    }

    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /** Rises a decimal number (one decimal shown). */
    public void startRise(float from, float to, long duration, OnRiseListener listener) {
        final float[] last = {from};
        rise(from, to, duration, "%.1f", value -> {
            if (listener != null) {
                listener.onUpdate(value, value - last[0]);
            }
            last[0] = value;
        }, () -> {
            if (listener != null) {
                listener.onEnd(to);
            }
        });
    }

    /** Rises a whole number. */
    public void riseNumber(int from, int to, long duration, OnNumberChangeListener listener) {
        rise(from, to, duration, "%.0f", value -> {
            if (listener != null) {
                listener.onNumberChange(value);
            }
        }, () -> {
            if (listener != null) {
                listener.onNumberEnd(to, to);
            }
        });
    }

    private interface Step {
        void on(float value);
    }

    private void rise(float from, float to, long duration, String format, Step step, Runnable end) {
        if (animator != null) {
            // A replaced rise ends quietly.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            setText(String.format(Locale.US, format, value));
            step.on(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(String.format(Locale.US, format, to));
                end.run();
            }
        });
        animator.start();
    }
}
