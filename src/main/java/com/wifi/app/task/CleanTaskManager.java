/*
 * Keeps a done flag per task key in a named preferences store, and drives the home screen's ad
 * step through one registered callback at a time. start and startDetection post their reports to
 * the main thread and, on delivery, check that the callback is still the current one, so clear or
 * a newer start silences an earlier queued report. release drops every pending post. register,
 * isMarked, isRecorded, setMarked and record only forward to the done-flag methods.
 */
package com.wifi.app.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps, per clean task (feature key), whether its latest run has finished, and runs the home
 * screen's full-screen ad step. The ad stand-in has no ads, so that step reports "no ad" and the
 * flow carries on as after a closed ad.
 */
public class CleanTaskManager {
    public interface AdCallback {
        void onAdFinish(String source);

        void onError(int code, String msg);

        void onAdClose();
    }

    private static final CleanTaskManager INSTANCE = new CleanTaskManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdCallback callback;

    public static CleanTaskManager getInstance() {
        return INSTANCE;
    }

    private SPUtils store() {
        // Looked up on each call rather than held; every key lives in this one named store.
        return SPUtils.getInstance("clean_task");
    }

    /** A new run of the task starts: it is not done until marked again. */
    public void markStart(String type) {
        store().put("done_" + type, false);
    }

    public void register(String type) {
        markStart(type);
    }

    public boolean isDone(String type) {
        // The key is the task type prefixed with done_; a task never marked reads as not done.
        return store().getBoolean("done_" + type, false);
    }

    public boolean isMarked(String type) {
        return isDone(type);
    }

    public boolean isRecorded(String type) {
        return isDone(type);
    }

    public void setDone(boolean done, String type) {
        store().put("done_" + type, done);
    }

    public void setMarked(boolean done, String type) {
        setDone(done, type);
    }

    public void record(boolean done, String type) {
        setDone(done, type);
    }

    public void setAdFinished(boolean finished, String source) {
        // Kept under a separate ad_finished_ prefix so it can't collide with the done flags.
        store().put("ad_finished_" + source, finished);
    }

    public void start(Activity activity, View adView, boolean hasPermission, AdCallback adCallback) {
        // Set before posting so the posted check can tell whether another start or a clear came in
        // between.
        callback = adCallback;
        handler.post(() -> {
            if (callback == adCallback) {
                // Error first, then close, both on the main thread.
                adCallback.onError(-1, "no ad");
                adCallback.onAdClose();
            }
        });
    }

    /**
     * An auto-started detection: its ad step ends at once, reported with its source, then the
     * detection page (route /wifi/main/details) opens with the source as its function type.
     */
    public void startDetection(boolean auto, String source) {
        // Captured now, so the posted work runs only if the same callback is still registered when
        // it executes.
        AdCallback adCallback = callback;
        // A detection that is not auto, or one with no registered callback, does nothing.
        if (auto && adCallback != null) {
            handler.post(() -> {
                if (callback == adCallback) {
                    adCallback.onAdFinish(source);
                    // The details route opens, with the source as its function type, only after
                    // onAdFinish has run.
                    ARouter.getInstance().build("/wifi/main/details").withString("wifi_function_type", source).navigation();
                }
            });
        }
    }

    public void clear() {
        callback = null;
    }

    public void release(Activity activity, View adView) {
        // Removes every pending post of this handler, including queued ad reports; the callback
        // stays set until clear.
        handler.removeCallbacksAndMessages(null);
    }
}
