/*
 * Handles the auto-start dialog on the permission repair screen; both buttons record a stat event
 * and refresh the auto-start state. Confirming also stores USER_AUTO_ENABLE as true, so later taps
 * on the auto item skip openAutoStart. It then runs the next queued permission task.
 */
package app.cleaner.module.clean.details;

import com.app.core.stat.StatHelper;
import com.app.core.ui.dialog.listener.DialogListener;
import app.util.PermissionUtils;

public class PermissionAutoEnableListener implements DialogListener {
    public final PermissionRepairActivity repairActivity;

    public PermissionAutoEnableListener(PermissionRepairActivity repairActivity) {
        this.repairActivity = repairActivity;
    }

    @Override
    public void onCancel() {
        StatHelper.onEvent(repairActivity, 100706);
        if (null != repairActivity.getRepairViewModel()) {
            ((PermissionViewModel) repairActivity.getRepairViewModel()).updateAutoStartState();
        }
    }

    @Override
    public void onConfirm() {
        StatHelper.onEvent(repairActivity, 100705);
        PermissionUtils.put(repairActivity, "USER_AUTO_ENABLE", true);
        // Without a view model, only the event and the stored flag take effect.
        if (null != repairActivity.getRepairViewModel()) {
            PermissionViewModel viewModel = (PermissionViewModel) repairActivity.getRepairViewModel();
            viewModel.runNextTask();
            viewModel.updateAutoStartState();
        }
    }
}
