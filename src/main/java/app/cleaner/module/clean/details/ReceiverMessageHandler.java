/*
 * Main-looper handler that runs BaseServiceReceiver's delayed connectivity check. For message 1,
 * once the application is ready, it stores the network state from WifiHelper in the receiver.
 * State 1 also triggers the Wi-Fi prompt, which checks the Wi-Fi connection again. State values
 * other than 0, 1 and 2 are read but not stored.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.wifi.app.network.WifiHelper;

public class ReceiverMessageHandler extends Handler {

    public final BaseServiceReceiver receiver;

    public ReceiverMessageHandler(BaseServiceReceiver receiver, Looper mainLooper) {
        super(mainLooper);
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // The network state is read for every message, before the message code and readiness are
        // checked.
        int curNetworkState = WifiHelper.getInstance(CleanApplication.getInstance()).getNetworkState(CleanApplication.getInstance());
        if (msg.what == 1 && CleanApplication.getInstance().isReady()) {
            switch (curNetworkState) {
                case 0:
                    BaseServiceReceiver.setState(receiver, curNetworkState);
                    break;
                case 1:
                    BaseServiceReceiver.setState(receiver, curNetworkState);
                    BaseServiceReceiver.triggerWifiPrompt(receiver, CleanApplication.getInstance());
                    break;
                case 2:
                    BaseServiceReceiver.setState(receiver, curNetworkState);
                    break;
            }
        }
    }
}
