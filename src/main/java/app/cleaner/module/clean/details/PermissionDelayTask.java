/*
 * Runnable that opens the permission page for its activity through
 * PermissionUtil.jumpToPermissionPageForResult, passing request code 300.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;

import app.util.PermissionUtil;

public class PermissionDelayTask implements Runnable {
    public final PermissionViewModel viewModel;
    public final Activity activity;

    public PermissionDelayTask(PermissionViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtil.jumpToPermissionPageForResult(activity, 300);
    }
}
