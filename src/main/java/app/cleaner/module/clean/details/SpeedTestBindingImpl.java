/*
 * Connects NetworkTestViewModel's observable fields to the speed-test views. The main views come
 * from the base fields, and every other view is looked up in the stored root each time setVariable
 * runs. Each BindingSync call connects one field to the text or visibility of one view, and the
 * button's click goes to the view model's listener.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class SpeedTestBindingImpl extends SpeedTestBinding {
    private final View root;

    public SpeedTestBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.title_bar), root.findViewById(R.id.dashboard_view),
                root.findViewById(R.id.ad_container), root.findViewById(R.id.full_screen_ad),
                root.findViewById(R.id.test_button));
        // The root is kept because the base class stores only five views and setVariable needs
        // several more.
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is handled, and the cast below expects that id to carry a
        // NetworkTestViewModel; a value of another type would throw ClassCastException.
        if (variableId != 13) {
            return false;
        }
        NetworkTestViewModel vm = (NetworkTestViewModel) variable;
        // visibleProgress shows the running state; hiddenProgress the measured figures and the result.
        BindingSync.visibility(vm.visibleProgress, root.findViewById(R.id.running_layout));
        BindingSync.visibility(vm.hiddenProgress, root.findViewById(R.id.progress_layout));
        // result_text takes its visibility from hiddenProgress and its text from resultText.
        BindingSync.visibility(vm.hiddenProgress, root.findViewById(R.id.result_text));
        BindingSync.text(vm.speedValue, root.findViewById(R.id.speed_value));
        BindingSync.text(vm.titleText, root.findViewById(R.id.speed_title));
        BindingSync.text(vm.statusText, root.findViewById(R.id.status_text));
        // currentSpeedText is the running speed (reset to 0 between phases); downloadSpeedText and
        // uploadSpeedText hold the download and upload figures; the delay is speedValue/titleText.
        BindingSync.text(vm.currentSpeedText, root.findViewById(R.id.current_speed_text));
        BindingSync.text(vm.currentUnitText, root.findViewById(R.id.current_unit_text));
        BindingSync.text(vm.downloadSpeedText, root.findViewById(R.id.download_speed_text));
        BindingSync.text(vm.downloadUnitText, root.findViewById(R.id.download_unit_text));
        BindingSync.text(vm.uploadSpeedText, root.findViewById(R.id.upload_speed_text));
        BindingSync.text(vm.uploadUnitText, root.findViewById(R.id.upload_unit_text));
        BindingSync.text(vm.resultText, root.findViewById(R.id.result_text));
        BindingSync.text(vm.buttonText, testButton);
        // This replaces any earlier listener, so setting the variable again moves clicks to the
        // new view model.
        testButton.setOnClickListener(vm.clickListener);
        return true;
    }
}
