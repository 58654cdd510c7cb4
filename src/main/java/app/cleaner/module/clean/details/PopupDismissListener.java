/*
 * When the type popup closes, sets the selector text view's end drawable back to the down arrow,
 * replacing the up arrow that TypeSelectorClickListener sets on opening.
 */
package app.cleaner.module.clean.details;

import android.widget.PopupWindow;

import com.goodhelper.wifi.R;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
        public final TypeSelectorClickListener owner;

        public PopupDismissListener(TypeSelectorClickListener listener) {
            owner = listener;
        }

        @Override
        public void onDismiss() {
            //设置右边的图标
            CleanTypeController.getTypeTextView(owner.controller).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
        }
    }
