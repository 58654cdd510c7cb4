/*
 * Finds the Wi-Fi list page's five views by id and passes them up; setVariable takes id 19 without
 * reading the value and returns false for every other id.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class FragmentWifiListBindingImpl extends FragmentWifiListBinding {
    public FragmentWifiListBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.recycler_view), root.findViewById(R.id.refresh_button),
                root.findViewById(R.id.refresh_icon), root.findViewById(R.id.unavailable_view),
                root.findViewById(R.id.empty_view));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 19;
    }
}
