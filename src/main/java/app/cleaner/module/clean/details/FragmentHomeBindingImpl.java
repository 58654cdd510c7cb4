/*
 * Finds the Wi-Fi tab views for FragmentHomeBinding. When a HomeViewModel arrives, it ties the
 * model's text fields and click listeners to views found by id in the kept root.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.goodhelper.wifi.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Kept because the status text, the list tip and the four tool tiles have no field in the base
     * class and are searched for on each setVariable call.
     */
    private final View root;

    public FragmentHomeBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.menu_list), root.findViewById(R.id.permission_layout),
                root.findViewById(R.id.permission_tip), root.findViewById(R.id.action_layout),
                root.findViewById(R.id.wifi_info_layout), root.findViewById(R.id.slogan_text),
                root.findViewById(R.id.action_text), root.findViewById(R.id.wifi_state_text),
                root.findViewById(R.id.wifi_name_text), root.findViewById(R.id.wifi_icon));
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 19) {
            return false;
        }
        // Id 19 returns true even when the value is not a HomeViewModel, so a null or other object
        // is accepted with nothing bound.
        if (variable instanceof HomeViewModel) {
            HomeViewModel vm = (HomeViewModel) variable;
            BindingSync.text(vm.wifiStatusText, root.findViewById(R.id.status_text));
            BindingSync.text(vm.wifiListTip, root.findViewById(R.id.list_tip));
            bindTile(R.id.phone_speed_text, vm.phoneSpeedText, vm.cleanSpeedClick);
            bindTile(R.id.clean_rubbish_text, vm.cleanRubbishText, vm.cleanRubbishClick);
            bindTile(R.id.phone_battery_text, vm.phoneBatteryText, vm.cleanBatteryClick);
            bindTile(R.id.cpu_cooling_text, vm.cpuCoolingText, vm.cleanCpuClick);
        }
        return true;
    }

    /**
     * The id must exist in the layout, since the TextView it finds is used without a null check;
     * each tile gets both its text and its click handler.
     */
    private void bindTile(int id, ObservableField<String> text, View.OnClickListener click) {
        TextView tile = root.findViewById(id);
        BindingSync.text(text, tile);
        tile.setOnClickListener(click);
    }
}
