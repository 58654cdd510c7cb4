/*
 * Runs on the main looper and handles the two delayed messages that OtherConnectActivity queues in
 * onStart: the load message shows a progress toast, and the timeout message stops the looping scan
 * animation so that its cancel listener can move on.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class ActivityHandler extends Handler {
    public final OtherConnectActivity activity;

    public ActivityHandler(OtherConnectActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case OtherConnectActivity.MSG_AD_TIMEOUT:
                // With no binding there is no animation to cancel, so the timeout has no effect.
                if (activity.getBinding() != null) {
                    // cancelling the scan animation triggers the interstitial ad
                    ((OtherConnectBinding) activity.getBinding()).lottieView.cancelAnimation();
                }
                break;
            case OtherConnectActivity.MSG_LOAD_TOAST:
                OtherConnectActivity.showLoadToast(activity);
                break;
        }

    }
}
