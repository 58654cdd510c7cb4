/*
 * Combines two stored flags into one check.
 */
package wifi.app.core.util;

import android.content.Context;

import app.util.PermissionUtils;

/**
 * Whether the out-of-app popups are held back: before the privacy agreement or when the cloud
 * switch disables everything.
 */
public class CheckUtil {

    public static boolean isRestricted(Context context) {
        // Restricted until isAgree is true, and again whenever the disable-all flag is true;
        // either condition alone is enough.
        return !PermissionUtils.getBoolean(context, "isAgree")
                || PermissionUtils.getBoolean(context, "CLOUD_DISABLE_ALL_KEY");
    }
}
