/*
 * Closes the permission repair screen when the title bar's back control is tapped;
 * PermissionRepairActivity.initData attaches it.
 */
package app.cleaner.module.clean.details;

import android.view.View;

public class PermissionBackClickListener implements View.OnClickListener {
    public final PermissionRepairActivity repairActivity;

    public PermissionBackClickListener(PermissionRepairActivity repairActivity) {
        this.repairActivity = repairActivity;
    }

    @Override
    public void onClick(View v) {
        repairActivity.finish();
    }
}
