/*
 * Finishes the ExitActivity it holds. ExitActivity posts it with a 1.5-second delay from onResume.
 */
package app.cleaner.module.clean.details;

/**
 * 结束页面Runnable
 */
public class FinishActivityRunnable implements Runnable {

    public final ExitActivity activity;

    public FinishActivityRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
