/*
 * MessageDialog preset with the auto-start texts that forwards its two buttons to a
 * DialogListener.
 */
package com.app.core.ui.dialog;

import android.app.Activity;

import com.app.core.ui.dialog.listener.DialogListener;
import com.goodhelper.wifi.R;

import app.ui.dialog.MessageDialog;

/**
 * Asks the user to allow auto-start; confirm means they say they did.
 */
public class AutoStartDialog extends MessageDialog {

    public AutoStartDialog(Activity activity, DialogListener listener) {
        // The method references are bound here, so a null listener throws when the dialog is
        // built.
        super(activity, R.string.core_auto_start_title, R.string.core_auto_start_message,
                R.string.core_auto_start_confirm, R.string.core_cancel, listener::onConfirm, listener::onCancel);
    }
}
