/*
 * Builds the Wi-Fi detection binding by looking up each view by id in the given root. When a
 * WifiDetectionViewModel is set as the binding variable, it wires the model's observable fields to
 * the views through BindingSync.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class WifiDetectionBindingImpl extends WifiDetectionBinding {
    private final View root;

    public WifiDetectionBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.title_bar), root.findViewById(R.id.lottie_view),
                root.findViewById(R.id.ad_container), root.findViewById(R.id.full_screen_ad),
                root.findViewById(R.id.step_image));
        // The root is kept because the loading, step, result, progress and text views are found
        // only when a view model is bound.
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is accepted; any other id returns false and binds nothing, while a
        // value of another type under id 11 fails the cast.
        if (variableId != 11) {
            return false;
        }
        app.wifi.ui.tools.network.WifiDetectionViewModel vm = (app.wifi.ui.tools.network.WifiDetectionViewModel) variable;
        BindingSync.visibility(vm.loadingVisibility, root.findViewById(R.id.loading_text));
        BindingSync.visibility(vm.doneVisibility, lottieView);
        BindingSync.visibility(vm.stepVisibility, root.findViewById(R.id.step_layout));
        BindingSync.visibility(vm.resultVisibility, root.findViewById(R.id.result_layout));
        BindingSync.progress(vm.progressValue, root.findViewById(R.id.step_progress));
        BindingSync.text(vm.firstText, root.findViewById(R.id.first_text));
        BindingSync.text(vm.secondText, root.findViewById(R.id.second_text));
        return true;
    }
}
