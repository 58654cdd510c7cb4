/*
 * Custom View that keeps a progress value in 0..100 and draws it as the filled part of a fixed
 * 270-degree track. setProgress clamps the target and either sets it at once or runs a
 * ValueAnimator from the current value. Each animation frame stores the value and invalidates, so
 * onDraw repaints with it.
 */
package com.goodhelper.wifi.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge of the speed-test page: a 270-degree arc whose filled part follows the progress
 * (0..100), moving to each new value over the given time.
 */
public class NetDashboardView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private ValueAnimator animator;
    private float progress;

    public NetDashboardView(Context context) {
        this(context, null);
    }

    public NetDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // The track is white with alpha 0x33; the value arc is opaque white with round ends.
        trackPaint.setColor(0x33FFFFFF);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(stroke);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setColor(Color.WHITE);
    }

    public void setProgress(int value, long duration) {
        if (animator != null) {
            // Cancelling first keeps two animations from writing progress in turn; the new one
            // starts from wherever the old one stopped.
            animator.cancel();
        }
        // For example, 150 clamps to 100 and -5 clamps to 0.
        float target = Math.max(0, Math.min(100, value));
        if (duration <= 0) {
            progress = target;
            invalidate();
            return;
        }
        // A ValueAnimator must be started on a thread with a Looper, normally the main thread.
        animator = ValueAnimator.ofFloat(progress, target).setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setSpeed(int value, long duration) {
        // The value is a 0..100 gauge position, not a speed unit, and is clamped the same way.
        setProgress(value, duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The arc fits the smaller side, anchored at the top-left, and is inset by a full stroke
        // width although only half the stroke lies outside the path.
        arc.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(arc, 135, 270, false, trackPaint);
        // Angles run clockwise from three o'clock: 135 is lower left, and the full sweep ends at
        // 45, lower right. For example, progress 50 sweeps 135 degrees, up to twelve o'clock.
        canvas.drawArc(arc, 135, 270 * progress / 100f, false, valuePaint);
    }
}
