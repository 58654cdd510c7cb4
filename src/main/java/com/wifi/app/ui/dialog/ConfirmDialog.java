/*
 * A message dialog with fixed network title, message and button strings whose confirm and cancel
 * actions are method references to the listener's onConfirm and onCancel. The references are bound
 * at construction, so the listener must be non-null.
 */
package com.wifi.app.ui.dialog;

import android.app.Activity;

import com.app.core.ui.dialog.listener.DialogListener;
import com.goodhelper.wifi.R;

import app.ui.dialog.MessageDialog;

/**
 * Says that a network feature needs location permission and Wi-Fi; confirm goes to grant it.
 */
public class ConfirmDialog extends MessageDialog {

    public ConfirmDialog(Activity activity, DialogListener listener) {
        super(activity, R.string.core_network_title, R.string.core_network_message,
                R.string.core_network_confirm, R.string.core_cancel, listener::onConfirm, listener::onCancel);
    }
}
