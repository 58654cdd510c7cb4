/*
 * Runnable for one countdown step. It ticks the weather countdown view model, unless the activity
 * is finishing or has no view model yet.
 */
package app.cleaner.module.clean.details;

public class WeatherCountdownTask implements Runnable {
    public final WeatherInfoActivity activity;

    public WeatherCountdownTask(WeatherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.getCountdownViewModel() == null)
            return;
        activity.getCountdownViewModel().tickCountdown();

    }
}
