/*
 * Receives the privacy dialog's button events for HomeActivity. Cancel marks the activity
 * cancelled, logs a stat, submits consent and dismisses the dialog. Confirm logs a stat and hands
 * off to exitAfterAgree. Agree only sets the agreed flag, which the dismiss listener reads.
 */
package app.cleaner.module.clean.details;

import com.app.core.stat.StatHelper;
import com.common.base.ui.dialog.DialogCallback;

import sdk.privacy.PrivacyConsent;

public class PrivacyDialogCallback implements DialogCallback.Listener {
    public final HomeActivity activity;

    public PrivacyDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        // Setting cancelled before dismiss lets the dismiss listener store isAgree as false and
        // skip its own consent submission.
        HomeActivity.setCancelled(activity, true);
        StatHelper.onEvent(CleanApplication.getInstance(), 100104);
        PrivacyConsent.submitGrantResult(CleanApplication.getInstance(), true);
        HomeActivity.getPrivacyDialog(activity).dismiss();
    }

    @Override
    public void onConfirm() {
        StatHelper.onEvent(CleanApplication.getInstance(), 100103);
        HomeActivity.finishAfterPrivacy(activity);
    }

    @Override
    public void onAgree() {
        HomeActivity.setAgreed(activity, true);
    }
}
