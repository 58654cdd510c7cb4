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

/**
 * Runtime permission checks and the system pages where the special grants are given. The boolean
 * argument of the request methods starts the page in a new task (needed from a non-activity
 * context).
 */
public class PermissionUtil {
    private static final String KEY_AUTO_START = "auto_start_opened";

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Every entry of the permission-repair list is granted. */
    public static boolean hasAllPermissions(Context context) {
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
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public static void jumpToPermissionPage(Activity activity) {
        requestUsageAccess(activity);
    }

    public static void requestAutoStart(Activity activity, boolean newTask) {
        PermissionUtils.putBoolean(activity, KEY_AUTO_START, true);
        start(activity, appDetails(activity), newTask);
    }

    public static void jumpToSettingsPage(Activity activity, boolean newTask) {
        requestAutoStart(activity, newTask);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(appDetails(activity), requestCode);
    }

    public static void requestSpecialPermission(Activity activity, int requestCode) {
        activity.startActivityForResult(overlay(activity), requestCode);
    }

    public static void jumpToPermissionPageForResult(Activity activity, int requestCode) {
        requestSpecialPermission(activity, requestCode);
    }

    public static void requestFloatWindowPermission(Context context, boolean newTask) {
        start(context, overlay(context), newTask);
    }

    /** Callers ask for the notification entry of the repair list through this. */
    public static void requestOverlayPermission(Activity activity, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        start(activity, intent, newTask);
    }

    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static Intent overlay(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static void start(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
