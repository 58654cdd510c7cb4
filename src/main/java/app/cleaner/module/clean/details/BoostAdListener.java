/*
 * Forwards the speed ad's callbacks to the Wi-Fi boost screen. A click sets the activity's clicked
 * flag, a close hides both ad views, and a load result goes to showResult.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.app.core.ad.AdManager;

public class BoostAdListener implements AdManager.AdListener {
    public final WifiBoostActivity activity;
    public final ActivityOusideWifiSpeedBinding binding;

    public BoostAdListener(WifiBoostActivity activity, ActivityOusideWifiSpeedBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick() {
        activity.setAdClicked(true);
    }

    @Override
    public void onClose() {
        // Hides the container and its surrounding layout, which showResult made visible.
        binding.adContainer.setVisibility(View.GONE);
        binding.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean result) {
        activity.showResult(result);
    }
}
