/*
 * A queued step for PermissionViewModel that requests the overlay permission for the held activity
 * when run. Unlike the float-window step, it does not touch permissionFlag.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;

import app.util.PermissionUtil;

public class OverlayPermissionTask implements Runnable {
    public final PermissionViewModel owner;
    public final Activity activity;

    public OverlayPermissionTask(PermissionViewModel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtil.requestOverlayPermission(activity, true);
    }
}
