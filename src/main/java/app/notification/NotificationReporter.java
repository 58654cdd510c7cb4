/*
 * Lazy singleton that keeps only the application context, so holding it does not retain the
 * activity that first asked. report writes the package name to the info log.
 */
package app.notification;

import android.content.Context;
import android.util.Log;

/**
 * Reports that the user has notifications enabled (to the log; there is no stats service).
 */
public class NotificationReporter {
    private static NotificationReporter instance;
    private final Context context;

    private NotificationReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationReporter getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationReporter(context);
        }
        return instance;
    }

    public void report() {
        Log.i("NotificationReporter", "notifications enabled: " + context.getPackageName());
    }
}
