/*
 * Ad state callback for WifiDetectionFragment. When the ad loads, it reveals the fragment's ad
 * element. When the ad closes, it hides that element and asks the fragment to return its result.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import app.wifi.core.util.AdHelper;

/**
 * 广告监听
 */
public class AdViewListener implements AdHelper.AdStateCallback {
    public final WifiDetectionFragment fragment;

    public AdViewListener(WifiDetectionFragment wifiDetectionFragment) {
        fragment = wifiDetectionFragment;
    }

    @Override
    public void onClose() {
        // Both callbacks do nothing once the activity is gone or finishing, so a late ad callback
        // never touches a page that is closing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getAdElement().setVisibility(View.GONE);
            fragment.invokeReturnResult();
        }
    }

    @Override
    public void onLoaded() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getAdElement() != null) {
            fragment.getAdElement().setVisibility(View.VISIBLE);
        }
    }
}
