/*
 * Single-method callback; MenuViewHolder passes the row position as the type argument.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.toolbox.app.ui.menu.CleanItem;

/** A tap on a row of the clean tab's lists. */
public interface MenuListener {
    void onItemClick(View view, int type, CleanItem item);
}
