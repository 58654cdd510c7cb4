/*
 * Finds the security check page's views. For id 9, it connects the CheckStepsViewModel's two
 * visibility fields to the tip and result texts.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class FragmentSecurityCheckBindingImpl extends FragmentSecurityCheckBinding {
    /**
     * Kept so tip_text and result_text, which have no base class field, can be found when the view
     * model arrives.
     */
    private final View root;

    public FragmentSecurityCheckBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.title_bar), root.findViewById(R.id.animation_view),
                root.findViewById(R.id.steps_layout));
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 9) {
            return false;
        }
        CheckStepsViewModel vm = (CheckStepsViewModel) variable;
        BindingSync.visibility(vm.tipVisibility, root.findViewById(R.id.tip_text));
        BindingSync.visibility(vm.resultVisibility, root.findViewById(R.id.result_text));
        return true;
    }
}
