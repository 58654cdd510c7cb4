/*
 * Drives the boost progress bar from a countdown. When the countdown ends, it swaps the progress
 * and status views for the result text and the close button. Making the close button visible is
 * what lets WifiBoostActivity accept the close click and the back key.
 */
package app.cleaner.module.clean.details;

import android.os.CountDownTimer;
import android.view.View;

public class BoostCountDownTimer extends CountDownTimer {
    public final WifiBoostActivity activity;
    public final ActivityOusideWifiSpeedBinding binding;

    public BoostCountDownTimer(WifiBoostActivity activity, long millisInFuture, long countDownInterval, ActivityOusideWifiSpeedBinding binding) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onFinish() {
        // Skips all view changes once the activity is finishing.
        if (activity.isFinishing())
            return;
        binding.progressBar.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.GONE);
        binding.tvResult.setVisibility(View.VISIBLE);
        binding.btnClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing())
            return;
        // The timer runs 200 ms longer than the 4000 ms progress range
        int max = 4000 + 200;
        // Elapsed time since the start: with 4200 ms total and 3000 ms left, current is 1200.
        // Ticks in the last 200 ms give values above 4000, so they are skipped.
        int current = max - (int) millisUntilFinished;
        if (current <= 4000)
            binding.progressBar.setProgress(current);
    }
}
