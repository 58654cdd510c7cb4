/*
 * MessageDialog preset with the exit texts, forwarding confirm and cancel to a DialogListener.
 */
package com.common.base.ui.dialog;

import android.app.Activity;

import com.app.core.ui.dialog.listener.DialogListener;
import com.goodhelper.wifi.R;

import app.ui.dialog.MessageDialog;

/**
 * "Leave the app?" asked on back from the home screen.
 */
public class ExitDialog extends MessageDialog {

    public ExitDialog(Activity activity, DialogListener listener) {
        // A null listener throws here, because the method references are bound at construction.
        super(activity, R.string.core_exit_title, R.string.core_exit_message, R.string.core_exit_confirm,
                R.string.core_cancel, listener::onConfirm, listener::onCancel);
    }
}
