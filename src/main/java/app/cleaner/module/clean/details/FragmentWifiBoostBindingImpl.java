/*
 * Finds the boost page's three views and binds no variables: setVariable accepts id 19 without
 * reading the value and rejects every other id.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class FragmentWifiBoostBindingImpl extends FragmentWifiBoostBinding {
    public FragmentWifiBoostBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.title_bar), root.findViewById(R.id.lottie_view),
                root.findViewById(R.id.boost_text));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 19;
    }
}
