/*
 * Fills the speed pop-up binding through ID lookups on the root, and passes the root itself as
 * layoutRoot.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class ActivityOusideWifiSpeedBindingImpl extends ActivityOusideWifiSpeedBinding {
    public ActivityOusideWifiSpeedBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.btn_close), root.findViewById(R.id.lottie_view),
                root.findViewById(R.id.ad_container), root.findViewById(R.id.ad_layout), root,
                root.findViewById(R.id.tv_status), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.tv_result));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 19 without reading the value, so no view here follows a model.
        return variableId == 19;
    }
}
