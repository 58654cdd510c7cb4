package app.cleaner.module.clean.details;

import wifi.app.core.event.CleanEvent;
import wifi.app.core.event.EventDispatcher;
import app.wifi.core.util.AdHelper;
import wifi.app.core.ui.dialog.callback.DialogListener;

public class ExitDialogListener implements DialogListener {
    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The cooldown is set before finishing, matching ExitActivity.finish.
        AdHelper.getInstance().setCooldown(60 * 1000L);
        activity.finish();
    }

    @Override
    public void onCancel() {
        // Cancel keeps the activity open and only posts a CleanEvent with code 2002.
        EventDispatcher.getInstance().post(new CleanEvent(2002));
    }
}
