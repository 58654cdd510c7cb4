/*
 * Builds the short-video detail binding by finding each view in the inflated root by id. It hands
 * the views to the abstract binding with zero observable fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class CleanDetailBindingImpl extends CleanDetailBinding {
    public CleanDetailBindingImpl(Object component, View root) {
        // findViewById returns null for an id absent from the layout, so any field may be null if
        // the layout lacks that view.
        super(component, root, 0,
                root.findViewById(R.id.header),
                root.findViewById(R.id.select_all_box),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.bottom_bar),
                root.findViewById(R.id.size_text),
                root.findViewById(R.id.bottom_layout),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.list_container),
                root.findViewById(R.id.empty_view));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports only variable id 18 as accepted and stores nothing; any other id returns false.
        return variableId == 18;
    }
}
