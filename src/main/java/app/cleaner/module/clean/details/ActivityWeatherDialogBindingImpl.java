/*
 * Finds the weather popup views by ID and binds three of them to a WeatherDialogViewModel passed
 * as variable 19.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class ActivityWeatherDialogBindingImpl extends ActivityWeatherDialogBinding {
    public ActivityWeatherDialogBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.btn_close),
                root.findViewById(R.id.ad_container),
                root.findViewById(R.id.ad_layout),
                root.findViewById(R.id.tv_city),
                root.findViewById(R.id.tv_temperature),
                root.findViewById(R.id.tv_weather),
                root.findViewById(R.id.iv_weather),
                root.findViewById(R.id.tv_air_quality),
                root.findViewById(R.id.tv_countdown));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 19 || !(variable instanceof WeatherDialogViewModel)) {
            return false;
        }
        WeatherDialogViewModel viewModel = (WeatherDialogViewModel) variable;
        // tvCountdown gets two bindings. Its text follows countdownText and its visibility follows
        // countdownHidden, so the model hides it by setting that field to GONE.
        BindingSync.text(viewModel.countdownText, tvCountdown);
        BindingSync.visibility(viewModel.countdownHidden, tvCountdown);
        // btnClose shows only as doneVisible says.
        BindingSync.visibility(viewModel.doneVisible, btnClose);
        return true;
    }
}
