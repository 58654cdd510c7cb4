/*
 * MessageDialog preset with the fast-clean texts whose buttons go to a DialogListener.
 */
package com.app.core.ui.dialog;

import android.app.Activity;

import com.app.core.ui.dialog.listener.DialogListener;
import com.goodhelper.wifi.R;

import app.ui.dialog.MessageDialog;

/**
 * Offers the one-tap permission repair.
 */
public class FastCleanDialog extends MessageDialog {

    public FastCleanDialog(Activity activity, DialogListener listener) {
        // listener is dereferenced while the references are built, so it must not be null.
        super(activity, R.string.core_fast_clean_title, R.string.core_fast_clean_message,
                R.string.core_fast_clean_confirm, R.string.core_cancel, listener::onConfirm, listener::onCancel);
    }
}
