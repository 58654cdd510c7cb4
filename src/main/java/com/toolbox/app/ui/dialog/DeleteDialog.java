/*
 * A message dialog with fixed delete title, message and button strings that forwards its base
 * class's confirm and cancel hooks to one replaceable listener. The base is given no callbacks of
 * its own, so the listener set here is the only receiver. With no listener set, both buttons just
 * close the dialog.
 */
package com.toolbox.app.ui.dialog;

import android.content.Context;

import com.goodhelper.wifi.R;

import app.ui.dialog.MessageDialog;

/**
 * "Delete the selected files?" The listener may be replaced before each show.
 */
public class DeleteDialog extends MessageDialog {
    public interface DeleteDialogListener {
        void onConfirm();

        void cancel();
    }

    /**
     * May be null; it is checked before each forward, and the latest value set wins.
     */
    private DeleteDialogListener listener;

    public DeleteDialog(Context context) {
        super(context, R.string.core_delete_title, R.string.core_delete_message, R.string.core_delete_confirm,
                R.string.core_cancel, null, null);
    }

    public void setListener(DeleteDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmed() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelled() {
        if (listener != null) {
            listener.cancel();
        }
    }
}
