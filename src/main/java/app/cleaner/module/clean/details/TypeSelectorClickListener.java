/*
 * Opens the clean-type popup when the selector is clicked. The selector's right drawable switches
 * to the up arrow first. The controller then shows the popup anchored on the type text view, using
 * the adapter, row click listener and dismiss listener built here.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class TypeSelectorClickListener implements View.OnClickListener {
        public final CleanTypeController controller;

        public TypeSelectorClickListener(CleanTypeController cleanTypeController) {
            controller = cleanTypeController;
        }

        @Override
        public void onClick(View v) {
            //设置右边的图标
            CleanTypeController.getTypeTextView(controller)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
            // A fresh adapter is built on each open, so the rows reflect the selected index at
            // that moment. Every helper reaches the controller through this listener.
            CleanTypeController.showPopup(controller, CleanTypeController.getContext(controller),
                CleanTypeController.getTypeTextView(controller),
                new CleanTypeAdapter(this), new CleanTypeItemClickListener(this),
                new PopupDismissListener(this));
        }
    }
