/*
 * A thin forwarding layer: both methods pass the event id, and optionally a string map of
 * parameters, straight to StatHelper.
 */
package wifi.app.core.stats;

import android.content.Context;

import com.app.core.stat.StatHelper;

import java.util.Map;

/**
 * Stat reporting for the background receivers; events go through {@link StatHelper}.
 */
public class StatsUtil {

    public static void report(Context context, int eventId) {
        StatHelper.onEvent(context, eventId);
    }

    public static void reportWithParams(Context context, int eventId, Map<String, String> params) {
        StatHelper.onEvent(context, eventId, params);
    }
}
