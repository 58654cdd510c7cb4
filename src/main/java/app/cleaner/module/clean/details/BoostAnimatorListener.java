/*
 * Starts the progress countdown when the boost animation begins, then steps the status text
 * through three messages one second apart. Each step is posted from the previous one, so the texts
 * appear about 1 s, 2 s and 3 s after the start. Each step checks isFinishing, so no text is set
 * on a closing screen. The other animator callbacks do nothing.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;

import com.goodhelper.wifi.R;

public class BoostAnimatorListener implements Animator.AnimatorListener {
    public final WifiBoostActivity activity;
    public final ActivityOusideWifiSpeedBinding binding;

    public BoostAnimatorListener(WifiBoostActivity activity, ActivityOusideWifiSpeedBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The timer is non-null here because startAnimation calls createCountdown before
        // playAnimation; reversing those calls would leave no timer to start.
        activity.getCountdownTimer().start();
        binding.tvStatus.postDelayed(() -> {
            if (activity.isFinishing())
                return;
            binding.tvStatus.setText(activity.getString(R.string.wifi_boost_obstruct));
            binding.tvStatus.postDelayed(() -> {
                if (activity.isFinishing())
                    return;
                binding.tvStatus.setText(activity.getString(R.string.wifi_boost_optimal));
                binding.tvStatus.postDelayed(() -> {
                    if (activity.isFinishing())
                        return;
                    binding.tvStatus.setText(activity.getString(R.string.wifi_boost_wlan_outside));
                }, 1000L);
            }, 1000L);
        }, 1000L);

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
