/*
 * Opens the controller's confirm dialog on click. The controller's dialog listener is attached
 * before show, so the dialog has it when the user responds.
 */
package app.cleaner.module.clean.details;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {
        public final CleanTypeController controller;

        public DialogClickListener(CleanTypeController cleanTypeController) {
            controller = cleanTypeController;
        }

        @Override
        public void onClick(View v) {
            CleanTypeController.getConfirmDialog(controller).setListener(CleanTypeController.getDialogListener(controller));
            CleanTypeController.getConfirmDialog(controller).show();
        }
    }
