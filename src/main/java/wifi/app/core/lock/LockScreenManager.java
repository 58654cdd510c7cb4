/*
 * Keeps one manager bound to the application context and starts the lock screen page from it on
 * request.
 */
package wifi.app.core.lock;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the app's lock screen page when the screen comes on.
 */
public class LockScreenManager {
    private static LockScreenManager instance;
    private final Context context;

    private LockScreenManager(Context context) {
        this.context = context;
    }

    public static synchronized LockScreenManager getInstance(Context context) {
        // The manager is rebuilt when a different application context arrives, so the stored
        // context is never an activity.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LockScreenManager(context.getApplicationContext());
        }
        return instance;
    }

    public void show() {
        Intent intent = new Intent(context, LockScreenActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context; SINGLE_TOP avoids
        // stacking a second copy on top of one already shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
