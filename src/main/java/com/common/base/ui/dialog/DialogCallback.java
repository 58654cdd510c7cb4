/*
 * Holder class for the Listener that PrivacyDialog reports to; it has no members of its own.
 */
package com.common.base.ui.dialog;

/**
 * Callbacks of the privacy dialog.
 */
public final class DialogCallback {
    public interface Listener {
        /** The user declined. */
        void cancel();

        /** The user agreed; called after onAgree. */
        void onConfirm();

        void onAgree();
    }
}
