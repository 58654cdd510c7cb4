/*
 * Finds the pager, tab bar and ad element by id and passes them to HomeBinding; setVariable
 * accepts ids 19 and 10 without reading the value.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class HomeBindingImpl extends HomeBinding {
    public HomeBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.view_pager), root.findViewById(R.id.tabs),
                root.findViewById(R.id.ad_container));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 19: the page's view model, 10: bottomNavEvent (the activity); the layout binds neither.
        return variableId == 19 || variableId == 10;
    }
}
