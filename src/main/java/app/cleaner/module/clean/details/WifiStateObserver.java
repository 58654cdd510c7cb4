/*
 * Passes each non-null clean event, together with the fragment's activity, to the fragment's view
 * model; events arriving while there is no view model are dropped.
 */
package app.cleaner.module.clean.details;

import androidx.lifecycle.Observer;

/**
 * Runs the clean tile tapped on the Wi-Fi tab (HomeViewModel.cleanEvent).
 */
public class WifiStateObserver implements Observer<String> {
    public final ConnectFragment fragment;

    public WifiStateObserver(ConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String event) {
        if (fragment.getViewModel() != null && event != null) {
            fragment.getViewModel().handleCleanEvent(fragment.getActivity(), event);
        }
    }
}
