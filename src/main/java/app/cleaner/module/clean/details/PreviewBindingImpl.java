/*
 * Looks up the pager by id in the root and tracks no fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class PreviewBindingImpl extends PreviewBinding {
    public PreviewBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.view_pager));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports id 8 as handled without applying the value.
        return variableId == 8;
    }
}
