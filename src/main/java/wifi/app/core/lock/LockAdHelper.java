/*
 * Skips straight to the after-ad step of the unlock flow by broadcasting the close action.
 */
package wifi.app.core.lock;

import android.content.Context;
import android.content.Intent;

/**
 * The unlock ad. The ad SDK stand-in has no ads, so the flow goes on as after a closed unlock ad:
 * ACTION_CLOSE_UNLOCK_AD is sent to the app's BaseServiceReceiver.
 */
public class LockAdHelper {

    public static void show(Context context) {
        // The broadcast is scoped to this package, so only this app's receivers hear it.
        context.sendBroadcast(new Intent("ACTION_CLOSE_UNLOCK_AD").setPackage(context.getPackageName()));
    }
}
