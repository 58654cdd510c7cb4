/*
 * A two-button dialog built from string resource ids and two actions. onCreate fills the views and
 * sends both buttons and cancellation through the protected hooks onConfirmed and onCancelled. A
 * subclass may override these hooks; by default they run the constructor's Runnables.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.goodhelper.wifi.R;

/**
 * The app's plain two-button dialog: title, message, cancel and confirm. A button runs its action,
 * then closes the dialog; back or a tap outside runs the cancel action.
 */
public class MessageDialog extends Dialog {
    /**
     * All four text values are string resource ids passed to setText.
     */
    private final int title;
    private final int message;
    private final int confirmText;
    private final int cancelText;
    private final Runnable onConfirm;
    private final Runnable onCancel;

    public MessageDialog(Context context, int title, int message, int confirmText, int cancelText,
                         Runnable onConfirm, Runnable onCancel) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be dropped before setContentView; requesting it after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        TextView confirm = findViewById(R.id.dialog_confirm);
        TextView cancel = findViewById(R.id.dialog_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(v -> {
            onConfirmed();
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so the cancel action runs once here, not
            // twice.
            onCancelled();
            dismiss();
        });
        setOnCancelListener(d -> onCancelled());
    }

    protected void onConfirmed() {
        // A null action throws here when its button is pressed.
        onConfirm.run();
    }

    protected void onCancelled() {
        onCancel.run();
    }
}
