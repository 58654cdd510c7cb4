/*
 * A Runnable that copies the view model's status text into ConnectFragment's slogan view.
 */
package app.cleaner.module.clean.details;

import android.text.TextUtils;

/**
 * Three seconds after the Wi-Fi card is drawn, the slogan gives way to the status line (for a
 * connected network, the "can speed up N%" tip).
 */
public class SloganRunnable implements Runnable {
    public final ConnectFragment fragment;

    public SloganRunnable(ConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment's binding or view model may be gone by the time this runs, and it then does
        // nothing.
        if (fragment.binding == null || fragment.getViewModel() == null) {
            return;
        }
        String status = fragment.getViewModel().wifiStatusText.get();
        // A null or empty status leaves the slogan as it is.
        if (!TextUtils.isEmpty(status)) {
            fragment.binding.sloganText.setText(status);
        }
    }
}
