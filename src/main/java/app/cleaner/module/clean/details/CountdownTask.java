/*
 * Runs one tick of the random window's countdown, posted one second after
 * RandomWindowActivity.startCountdown.
 */
package app.cleaner.module.clean.details;

public class CountdownTask implements Runnable {

    private final RandomWindowActivity activity;

    public CountdownTask(RandomWindowActivity activity) {this.activity = activity;}

    @Override
    public void run() {
        // The tick is dropped if the activity is closing or has no view model, and dropping it
        // ends the countdown chain.
        if (activity.isFinishing()) {
            return;
        }
        if (RandomWindowActivity.viewModelOf(activity) == null) {
            return;
        }
        RandomWindowActivity.viewModelOf(activity).tickCountdown();
    }
}
