/*
 * Runnable that sends its activity to a settings page through PermissionUtil.jumpToSettingsPage,
 * passing true as the flag argument.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;

import app.util.PermissionUtil;

public class PermissionGrantTask implements Runnable {
    public final PermissionViewModel viewModel;
    public final Activity activity;

    public PermissionGrantTask(PermissionViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtil.jumpToSettingsPage(activity, true);
    }
}
