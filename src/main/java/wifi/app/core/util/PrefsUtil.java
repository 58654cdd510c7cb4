/*
 * Forwards typed reads to PermissionUtils, each with a caller-given default except the string
 * read, and writes one weather cache entry per evening.
 */
package wifi.app.core.util;

import android.content.Context;

import app.util.PermissionUtils;

/**
 * Reads of the app's key-value store for the background receivers (the store is PermissionUtils').
 */
public class PrefsUtil {

    public static boolean getBoolean(Context context, String key, boolean def) {
        return PermissionUtils.getBoolean(context, key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return PermissionUtils.getInt(context, key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return PermissionUtils.getLong(context, key, def);
    }

    public static String getString(Context context, String key) {
        return PermissionUtils.getString(context, key);
    }

    /** Caches the weather JSON of the evening it was fetched for. */
    public static void saveWeatherData(Context context, long eveningMillis, String weatherJson) {
        // The key carries the evening's timestamp, so each evening gets its own entry and a later
        // fetch for the same evening overwrites it.
        PermissionUtils.put(context, "weather_data_" + eveningMillis, weatherJson);
    }
}
