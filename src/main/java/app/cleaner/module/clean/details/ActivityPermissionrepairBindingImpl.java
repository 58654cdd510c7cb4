package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class ActivityPermissionrepairBindingImpl extends ActivityPermissionrepairBinding {
    public ActivityPermissionrepairBindingImpl(Object component, View root) {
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
        if (variableId != 19 || !(variable instanceof PermissionViewModel)) {
            return false;
        }
        PermissionViewModel viewModel = (PermissionViewModel) variable;
        CleanBindings.text(viewModel.deniedCount, deniedCount);
        CleanBindings.visibility(viewModel.firstGrantedVisible, firstGranted);
        CleanBindings.visibility(viewModel.firstDeniedVisible, firstDenied);
        CleanBindings.visibility(viewModel.secondGrantedVisible, secondGranted);
        CleanBindings.visibility(viewModel.secondDeniedVisible, secondDenied);
        CleanBindings.visibility(viewModel.thirdGrantedVisible, thirdGranted);
        CleanBindings.visibility(viewModel.thirdDeniedVisible, thirdDenied);
        CleanBindings.visibility(viewModel.fourthGrantedVisible, fourthGranted);
        CleanBindings.visibility(viewModel.fourthDeniedVisible, fourthDenied);
        return true;
    }
}
