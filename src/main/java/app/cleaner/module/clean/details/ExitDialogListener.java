/*
 * Exit-confirmation dialog listener for HomeActivity. Confirming sets the same one-minute ad
 * cooldown as ExitActivity and finishes the home screen. Cancelling posts a CleanEvent with code
 * 2002 on the app event bus.
 */
package app.cleaner.module.clean.details;

import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import app.wifi.core.util.AdHelper;
import com.app.core.ui.dialog.listener.DialogListener;

public class ExitDialogListener implements DialogListener {
    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AdHelper.getInstance().setCooldown(60 * 1000L);
        activity.finish();
    }

    @Override
    public void onCancel() {
        EventBus.getInstance().post(new CleanEvent(2002));
    }
}
