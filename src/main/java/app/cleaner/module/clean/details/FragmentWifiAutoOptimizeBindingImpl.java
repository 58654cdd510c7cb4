/*
 * Finds the auto-optimize page's views and, for id 5, ties a WifiDetectionViewModel's visibility
 * and text fields to them. Five visibility fields each drive one view, buttonVisibility drives
 * two, and two text fields fill the summary and the title.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class FragmentWifiAutoOptimizeBindingImpl extends FragmentWifiAutoOptimizeBinding {
    private final View root;

    public FragmentWifiAutoOptimizeBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.title_bar), root.findViewById(R.id.animation_view),
                root.findViewById(R.id.cleaning_animation_view), root.findViewById(R.id.ad_view),
                root.findViewById(R.id.state_image));
        // Kept so views without a base class field can be looked up in setVariable.
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        WifiDetectionViewModel vm = (WifiDetectionViewModel) variable;
        BindingSync.visibility(vm.adVisibility, adView);
        BindingSync.visibility(vm.scanVisibility, root.findViewById(R.id.scan_layout));
        BindingSync.visibility(vm.progressVisibility, root.findViewById(R.id.progress_bar));
        // summary_text gets its visibility from contentVisibility here and its text from
        // summaryText below, so the content flag shows or hides the summary.
        BindingSync.visibility(vm.contentVisibility, root.findViewById(R.id.summary_text));
        BindingSync.visibility(vm.actionVisibility, root.findViewById(R.id.action_text));
        // The security-check path shows its cleaning animation together with the button.
        BindingSync.visibility(vm.buttonVisibility, cleaningAnimationView);
        BindingSync.visibility(vm.buttonVisibility, root.findViewById(R.id.state_button));
        BindingSync.text(vm.summaryText, root.findViewById(R.id.summary_text));
        BindingSync.text(vm.titleText, root.findViewById(R.id.title_text));
        return true;
    }
}
