/*
 * Finds the news tab's container and binds no variables: setVariable reports id 19 as accepted,
 * ignores the value, and rejects any other id.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {
    public FragmentNewsBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.fragment_container));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 19;
    }
}
