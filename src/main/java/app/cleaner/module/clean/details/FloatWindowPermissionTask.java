/*
 * A queued step that requests the float-window permission for the held activity. After the request
 * call returns, it sets the owner's permissionFlag, which shouldShowAutoDialog then reports as
 * true.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;

import app.util.PermissionUtil;

public class FloatWindowPermissionTask implements Runnable {
    public final PermissionViewModel owner;
    public final Activity activity;

    public FloatWindowPermissionTask(PermissionViewModel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtil.requestFloatWindowPermission(activity, true);
        owner.permissionFlag = true;
    }
}
