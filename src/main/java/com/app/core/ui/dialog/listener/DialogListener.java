/*
 * Two-button callback shared by the message-dialog presets.
 */
package com.app.core.ui.dialog.listener;

/**
 * The two answers of a confirm dialog.
 */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
