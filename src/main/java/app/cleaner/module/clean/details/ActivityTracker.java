/*
 * Counts started activities on the shared application object to tell when the app moves between
 * foreground and background, and acts at those two edges. A start that lifts the count from zero
 * clears every message queued on the application's handler. A stop that drops the count to zero
 * records when the home screen was left, and may finish the task. Excluded activity types are
 * tallied in a separate pending count that rises on each start and falls on each destroy. Each
 * pause also stores the current wall-clock time as the moment the user last left the app.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;

import com.common.base.util.LogUtil;
import app.util.PermissionUtils;

/**
 * Lifecycle callbacks arrive on the main thread, so in the shown code the counters on the
 * application are only changed from that thread.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final CleanApplication app;

    public ActivityTracker(CleanApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.logWithTag("Application", activity.getLocalClassName() + " was Created activity==null   " + (activity == null) + "     activity.isFinishing()   " + activity.isFinishing() + "   activity.isDestroyed()  " + activity.isDestroyed());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.logWithTag("Application", activity.getLocalClassName() + " was Destroyed activity==null   " + (activity == null) + "     activity.isFinishing()   " + activity.isFinishing() + "   activity.isDestroyed()  " + activity.isDestroyed());
        // Balances the increment made when an excluded activity starts; the pending count falls
        // only when such an activity is destroyed, not when it stops.
        if (CleanApplication.checkExcludedActivity(app, activity)) CleanApplication.decrementPendingFinishCount(app);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Written on every pause, so the stored value is the time of the most recent pause, in
        // milliseconds since the epoch.
        SPUtils.getInstance().put("last_leave_app_time", System.currentTimeMillis());
        LogUtil.logWithTag("Application", activity.getLocalClassName() + " was Paused activity==null   " + (activity == null) + "     activity.isFinishing()   " + activity.isFinishing() + "   activity.isDestroyed()  " + activity.isDestroyed());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.logWithTag("Application", activity.getLocalClassName() + " was Resumed activity==null   " + (activity == null) + "     activity.isFinishing()   " + activity.isFinishing() + "   activity.isDestroyed()  " + activity.isDestroyed());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the home activity sets this flag; it is cleared, and its time recorded, when the
        // app next goes fully to the background.
        if (activity instanceof HomeActivity) {
            CleanApplication.setSpecialActivityShown(app, true);
        }
        LogUtil.logWithTag("Application", activity.getLocalClassName() + " was Started activity==null   " + (activity == null) + "     activity.isFinishing()   " + activity.isFinishing() + "   activity.isDestroyed()  " + activity.isDestroyed());
        // Tested before the increment, so zero here means this start brings the app from
        // background to foreground. A null token removes every callback and message queued on the
        // handler, not only particular ids.
        if (CleanApplication.getActivityCount(app) == 0) {
            // 回到前台时清除待处理的消息
            LogUtil.logWithTag("Application", "");
            Handler handler = app.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        // Example: the first start sees 0, clears the handler, then moves the count from 0 to 1; a
        // second activity starting on top moves it from 1 to 2 without clearing anything.
        CleanApplication.incrementActivityCount(app);
        if (CleanApplication.checkExcludedActivity(app, activity)) CleanApplication.incrementPendingFinishCount(app);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.logWithTag("Application", activity.getLocalClassName() + " was Stoped activity==null   " + (activity == null) + "     activity.isFinishing()   " + activity.isFinishing() + "   activity.isDestroyed()  " + activity.isDestroyed());
        // Decremented before the test, so zero below means the last visible activity has just
        // stopped. Example: Home starts (0→1), another activity starts (1→2), Home stops (2→1,
        // nothing runs), the other stops (1→0, background handling runs).
        CleanApplication.decrementActivityCount(app);

        if (CleanApplication.getActivityCount(app) == 0) {
            LogUtil.logWithTag("Application", "");
            if (CleanApplication.isSpecialActivityShown(app)) {
                CleanApplication.setSpecialActivityShown(app, false);
                // Stores when the app was left after the home screen had been started; because the
                // flag is then reset, a later background transition records nothing unless home
                // starts again.
                PermissionUtils.putLong(CleanApplication.getInstance(), "random_window_last_show_time", System.currentTimeMillis());
            }
            // The whole task is finished and removed only when an excluded activity has started
            // without being destroyed yet, and the activity that stopped last is not itself
            // excluded.
            if (CleanApplication.getPendingFinishCount(app) > 0) {
                if (!CleanApplication.checkExcludedActivity(app, activity)) {
                    activity.finishAndRemoveTask();
                }
            }
            app.stopCount = 0;
        }
    }
}
