/*
 * Connects the native weather ad to the popup. A tap sets the activity's adClicked flag, a close
 * hides both ad views, and the load result goes to showResult, which reveals the ad only on
 * success.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.app.core.ad.AdManager;

public class WeatherInfoAdListener implements AdManager.AdListener {
    public final WeatherInfoActivity activity;
    public final ActivityWeatherDialogBinding binding;

    public WeatherInfoAdListener(WeatherInfoActivity activity, ActivityWeatherDialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick() {
        activity.setAdClicked(true);
    }

    @Override
    public void onClose() {
        binding.adContainer.setVisibility(View.GONE);
        binding.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean result) {
        activity.showResult(result);
    }
}
