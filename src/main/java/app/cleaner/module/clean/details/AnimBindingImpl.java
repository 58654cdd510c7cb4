/*
 * Finds the animation and ad views by ID. setVariable accepts only id 15 and binds nothing from
 * the value.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class AnimBindingImpl extends AnimBinding {
    public AnimBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.anim_view),
                root.findViewById(R.id.ad_view));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 15;
    }
}
