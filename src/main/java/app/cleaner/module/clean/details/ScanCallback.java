/*
 * An AdListener whose close callback writes to ConnectFragment's fields and calls its methods.
 */
package app.cleaner.module.clean.details;

import app.wifi.core.util.AdHelper;

/**
 * End of the ad shown before a Wi-Fi scan: the loading view goes and the nearby list refreshes.
 */
public class ScanCallback implements AdHelper.AdListener {
    public final ConnectFragment fragment;

    public ScanCallback(ConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        // wifiShown is set before the loading view is dismissed, and the list refresh is skipped
        // while wifiListFragment is null.
        fragment.wifiShown = true;
        fragment.dismissLoading();
        if (fragment.wifiListFragment != null) {
            fragment.wifiListFragment.refresh();
        }
    }
}
