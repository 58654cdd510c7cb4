/*
 * A queued step for PermissionViewModel. When run, it asks PermissionUtil to request the
 * auto-start permission for the held activity and leaves the owner's state unchanged.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;

import app.util.PermissionUtil;

public class AutoStartPermissionTask implements Runnable {
    public final PermissionViewModel owner;
    public final Activity activity;

    public AutoStartPermissionTask(PermissionViewModel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtil.requestAutoStart(activity, true);
    }
}
