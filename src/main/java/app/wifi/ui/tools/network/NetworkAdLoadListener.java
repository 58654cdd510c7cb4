/*
 * Load callback for NetworkTestFragment's full-screen image ad. A load reveals the ad view, and a
 * close hides it and stops the test.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import android.view.View;

import app.wifi.core.util.AdHelper;

public class NetworkAdLoadListener implements AdHelper.LoadListener {

    public final NetworkTestFragment fragment;

    public NetworkAdLoadListener(NetworkTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.getFullScreenAd().setVisibility(View.GONE);
        fragment.stopTestFromMenu();
    }

    @Override
    public void onLoaded() {
        // A load only shows the view while the activity is alive and the ad view exists.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getFullScreenAd() == null) {
            return;
        }
        fragment.getFullScreenAd().setVisibility(View.VISIBLE);
    }
}
