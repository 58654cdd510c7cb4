/*
 * Handles the fast-clean dialog shown when the permission repair screen opens. Confirming records
 * a stat event and starts the fast clean through the view model; cancelling does nothing.
 */
package app.cleaner.module.clean.details;

import com.app.core.stat.StatHelper;
import com.app.core.ui.dialog.listener.DialogListener;

public class PermissionConfirmListener implements DialogListener {
    public final PermissionRepairActivity repairActivity;

    public PermissionConfirmListener(PermissionRepairActivity repairActivity) {
        this.repairActivity = repairActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        StatHelper.onEvent(repairActivity, 100702);
        // With no view model yet, only the event is recorded and no clean starts.
        if (null != repairActivity.getRepairViewModel()) {
            PermissionViewModel permissionViewModel = (PermissionViewModel) repairActivity.getRepairViewModel();
            permissionViewModel.startFastClean(repairActivity);
        }
    }
}
