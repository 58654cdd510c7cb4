/*
 * Ping callback for NetworkTestFragment. It clears testStarted and stores the measured delay in
 * elapsedTime, which SpeedTestHandler shows once the upload samples end.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import com.wifi.app.network.WifiHelper;

public class WifiSpeedListener implements WifiHelper.DelayListener {

    public final NetworkTestFragment fragment;

    public WifiSpeedListener(NetworkTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelay(long elapsedTime) {
        fragment.testStarted = false;
        fragment.elapsedTime = elapsedTime;
    }
}
