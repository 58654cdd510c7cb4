/*
 * Finds the clean tab's views in the inflated root and hands them to FragmentCleanHomeBinding.
 * setVariable binds nothing: it reports id 4 as accepted and drops the value, and rejects every
 * other id.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class FragmentCleanHomeBindingImpl extends FragmentCleanHomeBinding {
    public FragmentCleanHomeBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.repair_anim),
                root.findViewById(R.id.video_anim),
                new ScanViews(root),
                root.findViewById(R.id.grid_recycler),
                root.findViewById(R.id.app_recycler),
                root.findViewById(R.id.clean_recycler));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 4;
    }
}
