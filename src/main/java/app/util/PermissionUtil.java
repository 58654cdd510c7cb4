/*
 * Checks the runtime grants and special permissions that the repair list needs, and opens the
 * matching system settings pages. The checks read live system state, except auto-start and
 * USER_AUTO_ENABLE, which come from stored preference flags. Each request method builds a settings
 * intent and passes it to start, which also opens the guide when given a title. Several jump and
 * request methods only forward to one another.
 */
package app.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.goodhelper.wifi.R;

import app.cleaner.module.clean.details.GuideActivity;

/**
 * Runtime permission checks and the system pages where the special grants are given. The boolean
 * argument of the request methods shows GuideActivity over the page: "find and switch on [entry]".
 */
public class PermissionUtil {
    /**
     * Preference key written true as soon as the auto-start settings page is opened.
     */
    private static final String KEY_AUTO_START = "auto_start_opened";

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first missing grant; an empty list counts as all granted.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Every entry of the permission-repair list is granted. */
    public static boolean hasAllPermissions(Context context) {
        // The && chain stops at the first false check, so denied usage access means the later
        // checks are never made.
        return isUsageAccessGranted(context) && isAutoStartGranted(context)
                && isSpecialPermissionGranted(context)
                && PermissionUtils.getBoolean(context, "USER_AUTO_ENABLE")
                && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** From Android 11 broad storage access is not granted to apps, so the clean pages run without it. */
    public static boolean canRunWithoutPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isUsageAccessGranted(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; a missing service, MODE_DEFAULT, ignored or errored modes all
        // read as not granted.
        return ops != null && ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Android has no auto-start query: it counts as given once its settings page was opened. */
    public static boolean isAutoStartGranted(Context context) {
        return PermissionUtils.getBoolean(context, KEY_AUTO_START);
    }

    /** The special permission is drawing over other apps (the desktop float view). */
    public static boolean isSpecialPermissionGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestUsageAccess(Activity activity) {
        // Opens the system-wide usage access list, not this app's entry, so the user must find the
        // app there.
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public static void jumpToPermissionPage(Activity activity) {
        requestUsageAccess(activity);
    }

    public static void requestAutoStart(Activity activity, boolean guide) {
        // The flag is stored before the page opens, so isAutoStartGranted turns true even if the
        // user backs out without changing anything.
        PermissionUtils.putBoolean(activity, KEY_AUTO_START, true);
        start(activity, appDetails(activity), guide ? R.string.clean_permission_auto : 0);
    }

    public static void jumpToSettingsPage(Activity activity, boolean guide) {
        requestAutoStart(activity, guide);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        // The caller's onActivityResult receives requestCode when the page closes; the grant
        // itself has to be checked again.
        activity.startActivityForResult(appDetails(activity), requestCode);
    }

    public static void requestSpecialPermission(Activity activity, int requestCode) {
        activity.startActivityForResult(overlay(activity), requestCode);
    }

    public static void jumpToPermissionPageForResult(Activity activity, int requestCode) {
        requestSpecialPermission(activity, requestCode);
    }

    public static void requestFloatWindowPermission(Context context, boolean guide) {
        // Accepts any Context; from a non-activity context, both the page and the guide start in a
        // new task.
        start(context, overlay(context), guide ? R.string.clean_permission_special : 0);
    }

    /** Callers ask for the notification entry of the repair list through this. */
    public static void requestOverlayPermission(Activity activity, boolean guide) {
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens this app's own
        // notification page.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        start(activity, intent, guide ? R.string.clean_permission_notification : 0);
    }

    private static Intent appDetails(Context context) {
        // Both intents carry a package URI for this app, so the page opens on this app's own
        // entry.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static Intent overlay(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Opens the page and, given the entry's name, the guide over it (a new task from a non-activity context). */
    private static void start(Context context, Intent intent, int guideTitle) {
        int flags = context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK;
        // The settings page starts first and the guide second, so the guide sits on top; a
        // guideTitle of 0 opens no guide.
        context.startActivity(intent.addFlags(flags));
        if (guideTitle != 0) {
            context.startActivity(new Intent(context, GuideActivity.class).addFlags(flags)
                    .putExtra(GuideActivity.EXTRA_TITLE, context.getString(guideTitle)));
        }
    }
}
