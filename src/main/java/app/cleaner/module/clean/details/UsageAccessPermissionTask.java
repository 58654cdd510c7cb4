/*
 * A queued step for PermissionViewModel that requests usage access for the held activity when run.
 * It changes no state on the owner.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;

import app.util.PermissionUtil;

public class UsageAccessPermissionTask implements Runnable {
    public final PermissionViewModel owner;
    public final Activity activity;

    public UsageAccessPermissionTask(PermissionViewModel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtil.requestUsageAccess(activity);
    }
}
