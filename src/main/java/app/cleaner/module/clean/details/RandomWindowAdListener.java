/*
 * Connects native ad callbacks to RandomWindowActivity. A click sets adClicked for onPause, a
 * close hides both ad views, and a load result goes to showResult, which reveals them only on
 * success.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import common.base.core.ad.NativeAdHelper;

public class RandomWindowAdListener implements NativeAdHelper.Callback {

    private final RandomWindowActivity activity;
    private final RandomWindowBinding binding;

    public RandomWindowAdListener(RandomWindowActivity activity, RandomWindowBinding binding) {this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick() {
        activity.setAdClicked(true);
    }

    @Override
    public void onClose() {
        binding.adContainer.setVisibility(View.GONE);
        binding.adContent.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean t) {
        activity.showResult(t);
    }
}
