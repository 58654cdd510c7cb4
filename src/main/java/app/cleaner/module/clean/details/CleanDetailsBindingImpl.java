/*
 * Creates the three-tab details binding by finding its fifteen views in the inflated root. It
 * passes them, with zero observable fields, to the abstract binding in declaration order.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class CleanDetailsBindingImpl extends CleanDetailsBinding {
    public CleanDetailsBindingImpl(Object component, View root) {
        // The lookup order mirrors the superclass parameters one for one; a view missing from the
        // layout arrives as null.
        super(component, root, 0,
                root.findViewById(R.id.pager),
                root.findViewById(R.id.first_title),
                root.findViewById(R.id.first_count),
                root.findViewById(R.id.first_indicator),
                root.findViewById(R.id.second_title),
                root.findViewById(R.id.second_count),
                root.findViewById(R.id.second_indicator),
                root.findViewById(R.id.third_title),
                root.findViewById(R.id.third_count),
                root.findViewById(R.id.third_indicator),
                root.findViewById(R.id.status_bar),
                root.findViewById(R.id.back),
                root.findViewById(R.id.first_tab),
                root.findViewById(R.id.second_tab),
                root.findViewById(R.id.third_tab));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is reported as set; the passed value is ignored.
        return variableId == 23;
    }
}
