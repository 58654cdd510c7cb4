/*
 * Fills the menu list with the given items and makes each tap call that item's own click action
 * with the row type.
 */
package app.cleaner.module.clean.details;

import androidx.fragment.app.FragmentActivity;

import com.toolbox.app.ui.menu.CleanItem;

import java.util.List;

/** The clean tab's lower list: menu rows whose tap runs the item's action. */
public class CleanListAdapter extends MenuAdapter {
    public CleanListAdapter(List<CleanItem> items, FragmentActivity activity) {
        super(activity);
        setData(items);
        setListener((view, type, item) -> {
            // Items without an action ignore taps.
            if (item.getClickAction() != null) {
                item.getClickAction().onClick(type);
            }
        });
    }
}
