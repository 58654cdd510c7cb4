/*
 * Finds the permission repair views by ID. Given variable 19 with a PermissionViewModel, it
 * mirrors the model's denied count and eight visibility fields onto the matching views.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class ActivityPermissionrepairBindingImpl extends ActivityPermissionrepairBinding {
    public ActivityPermissionrepairBindingImpl(Object component, View root) {
        // The arguments are positional and must stay in the superclass constructor's order.
        super(component, root, 0,
                root.findViewById(R.id.title_bar),
                root.findViewById(R.id.floatview),
                root.findViewById(R.id.floatview_in_desk),
                root.findViewById(R.id.notification),
                root.findViewById(R.id.auto),
                root.findViewById(R.id.fast_clean),
                root.findViewById(R.id.denied_count),
                root.findViewById(R.id.first_granted),
                root.findViewById(R.id.first_denied),
                root.findViewById(R.id.second_granted),
                root.findViewById(R.id.second_denied),
                root.findViewById(R.id.third_granted),
                root.findViewById(R.id.third_denied),
                root.findViewById(R.id.fourth_granted),
                root.findViewById(R.id.fourth_denied));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id, or a value of another type, returns false before any view is touched.
        if (variableId != 19 || !(variable instanceof PermissionViewModel)) {
            return false;
        }
        PermissionViewModel viewModel = (PermissionViewModel) variable;
        // Each line shows the current value now and registers a callback for later changes. The
        // model can therefore flip a pair by setting two fields, for example firstGrantedVisible
        // to VISIBLE and firstDeniedVisible to GONE.
        BindingSync.text(viewModel.deniedCount, deniedCount);
        BindingSync.visibility(viewModel.firstGrantedVisible, firstGranted);
        BindingSync.visibility(viewModel.firstDeniedVisible, firstDenied);
        BindingSync.visibility(viewModel.secondGrantedVisible, secondGranted);
        BindingSync.visibility(viewModel.secondDeniedVisible, secondDenied);
        BindingSync.visibility(viewModel.thirdGrantedVisible, thirdGranted);
        BindingSync.visibility(viewModel.thirdDeniedVisible, thirdDenied);
        BindingSync.visibility(viewModel.fourthGrantedVisible, fourthGranted);
        BindingSync.visibility(viewModel.fourthDeniedVisible, fourthDenied);
        return true;
    }
}
