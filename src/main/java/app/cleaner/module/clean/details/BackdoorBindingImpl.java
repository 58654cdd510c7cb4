/*
 * Finds the channel page views by ID on the root. setVariable accepts id 19 but reads nothing from
 * the value, so no view here follows a model.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class BackdoorBindingImpl extends BackdoorBinding {
    public BackdoorBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.title_bar),
                root.findViewById(R.id.btn_confirm),
                root.findViewById(R.id.et_password),
                root.findViewById(R.id.layout_input),
                root.findViewById(R.id.tv_channel));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 19;
    }
}
