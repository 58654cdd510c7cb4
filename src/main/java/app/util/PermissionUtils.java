/*
 * Wraps one private SharedPreferences file, "app_prefs", behind static typed getters and putters,
 * and answers the two grant checks the clean tasks need. Every call looks the file up again
 * through prefs(Context), so any Context of the app reaches the same data and nothing is cached
 * here. Writes go through apply(), which updates memory at once and saves to disk in the
 * background, so a read right after a put already sees the new value. The many alias names funnel
 * into the same few methods and differ only in name.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's key-value store (one SharedPreferences file, shared with PrefsUtil) plus the two
 * grants the clean tasks are gated on.
 */
public class PermissionUtils {
    private static final String PREFS_NAME = "app_prefs";

    /**
     * MODE_PRIVATE keeps the file to this app; the same file name must be used wherever this data
     * is read, or reads come back as defaults.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key);
    }

    public static boolean isTrue(Context context, String key) {
        return getBoolean(context, key);
    }

    /**
     * The default is returned only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static String getString(Context context, String key) {
        // An absent key reads as an empty string, not null, so callers need no null check.
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void put(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void put(Context context, String key, long value) {
        putLong(context, key, value);
    }

    /**
     * This String overload is the one WifiConnectDialog uses to keep its JSON under
     * "SAVE_WIFI_DATA".
     */
    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Marks a feature as used; read back with hasRecord/getBoolean. */
    public static void recordFeature(Context context, String feature) {
        putBoolean(context, feature, true);
    }

    public static void saveRecord(Context context, String feature) {
        recordFeature(context, feature);
    }

    public static boolean hasRecord(Context context, String feature) {
        return getBoolean(context, feature);
    }

    public static boolean isAutoDetect(Context context) {
        // Reads the "auto_detect" flag, which stays false until something stores true.
        return getBoolean(context, "auto_detect");
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** First task grant: notifications are enabled. */
    public static boolean hasNotificationPermission(Context context) {
        // Asked anew on each call, so the answer follows the user's notification switch for the
        // app as soon as it changes.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean hasPermission(Context context) {
        return hasNotificationPermission(context);
    }

    public static boolean hasUpperPermission(Context context) {
        return hasNotificationPermission(context);
    }

    /** Second task grant: the app is exempt from battery optimization. */
    public static boolean isBatteryEnabled(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as not exempt rather than throwing.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean hasExtraPermission(Context context) {
        return isBatteryEnabled(context);
    }

    public static boolean hasClipboardPermission(Context context) {
        return isBatteryEnabled(context);
    }
}
