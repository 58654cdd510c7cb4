/*
 * MessageDialog with no button actions of its own, overriding onConfirmed and onCancelled to
 * report to a DialogCallback.Listener that is set after construction.
 */
package com.common.base.ui.dialog;

import android.app.Activity;

import com.goodhelper.wifi.R;

import app.ui.dialog.MessageDialog;

/**
 * The privacy agreement. Agree calls onAgree then onConfirm, disagree calls cancel; back does not
 * close it.
 */
public class PrivacyDialog extends MessageDialog {
    private DialogCallback.Listener callback;

    public PrivacyDialog(Activity activity) {
        super(activity, R.string.core_privacy_title, R.string.core_privacy_message, R.string.core_privacy_agree,
                R.string.core_privacy_disagree, null, null);
        // Not cancelable, so neither back nor a tap outside dismisses it; only the buttons end it.
        setCancelable(false);
    }

    public void setCallback(DialogCallback.Listener callback) {
        this.callback = callback;
    }

    @Override
    protected void onConfirmed() {
        // Without a callback, the buttons report nothing.
        if (callback != null) {
            callback.onAgree();
            callback.onConfirm();
        }
    }

    @Override
    protected void onCancelled() {
        if (callback != null) {
            callback.cancel();
        }
    }
}
