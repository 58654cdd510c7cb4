/*
 * Callback for the fallback full-screen image ad that fail loads. A load shows the image view if
 * it exists, and a close hides it and shows the loading view through closeDetection.
 */
package app.wifi.ui.tools.network;

import android.view.View;

import app.wifi.core.util.AdHelper;

public class WifiAdLoadListener implements AdHelper.LoadListener {
    public final WifiDetectionFragment fragment;

    public WifiAdLoadListener(WifiDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.fullScreenImg.setVisibility(View.GONE);
        fragment.closeDetection();
    }

    @Override
    public void onLoaded() {
        if (fragment.fullScreenImg != null) {
            fragment.fullScreenImg.setVisibility(View.VISIBLE);
        }
    }
}
