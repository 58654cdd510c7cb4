/*
 * Fills the popup binding by looking up its three views by id in the given root; it binds no data.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class IntelligentCleanDialogBindingImpl extends IntelligentCleanDialogBinding {
    public IntelligentCleanDialogBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.close_view),
                root.findViewById(R.id.number_view),
                root.findViewById(R.id.lottie_view));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports id 20 as handled without applying the value; any other id returns false.
        return variableId == 20;
    }
}
