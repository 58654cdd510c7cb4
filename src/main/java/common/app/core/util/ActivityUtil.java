/*
 * Starts the given intent from the given activity, adding no flags or checks.
 */
package common.app.core.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts pages from an activity.
 */
public class ActivityUtil {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
