/*
 * Popup dismiss listener that sets the sort title's end drawable back to the down arrow and clears
 * its other three drawables, whatever made the popup close.
 */
package common.app.core.feature.detail.sort;

import android.widget.PopupWindow;

import com.goodhelper.wifi.R;

import app.cleaner.module.clean.details.DetailActivity;

/**
 * Puts the down arrow back on the sort title when the popup closes.
 */
public class SortDismissListener implements PopupWindow.OnDismissListener {
    public final DetailActivity activity;

    public SortDismissListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
    }
}
