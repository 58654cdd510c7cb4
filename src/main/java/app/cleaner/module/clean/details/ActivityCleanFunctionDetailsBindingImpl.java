/*
 * Fills the clean function binding from the root view. On variable 12 with a
 * CleanDetailsViewModel, it ties each frame's visibility to that model.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class ActivityCleanFunctionDetailsBindingImpl extends ActivityCleanFunctionDetailsBinding {
    public ActivityCleanFunctionDetailsBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.fl_clean_fun_content),
                root.findViewById(R.id.fl_clean_fun_result));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id or value type returns false and binds nothing. A match sets both frames now
        // and again on every later change.
        if (variableId != 12 || !(variable instanceof CleanDetailsViewModel)) {
            return false;
        }
        CleanDetailsViewModel viewModel = (CleanDetailsViewModel) variable;
        BindingSync.visibility(viewModel.contentVisibility, flCleanFunContent);
        BindingSync.visibility(viewModel.resultVisibility, flCleanFunResult);
        return true;
    }
}
