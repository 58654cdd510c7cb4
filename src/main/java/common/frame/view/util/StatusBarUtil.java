/*
 * Looks up the platform's status_bar_height dimension by name and returns it in pixels; if the
 * resource is missing, getIdentifier gives 0 and the height is reported as 0.
 */
package common.frame.view.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar metrics.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
