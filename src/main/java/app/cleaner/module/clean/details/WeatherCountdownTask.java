package app.cleaner.module.clean.details;

public class WeatherCountdownTask implements Runnable {
    public final WeatherDialogActivity2 activity;

    public WeatherCountdownTask(WeatherDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.getCountdownViewModel() == null)
            return;
        activity.getCountdownViewModel().tickCountdown();

    }
}
