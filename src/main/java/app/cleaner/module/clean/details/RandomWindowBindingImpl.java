/*
 * Finds the popup's views by id and, when given its view model, uses BindingSync to connect the
 * title, subtitle, button and countdown texts and the visibility of the countdown and the close
 * button.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class RandomWindowBindingImpl extends RandomWindowBinding {
    public RandomWindowBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.close_button),
                root.findViewById(R.id.ad_container),
                root.findViewById(R.id.ad_content),
                root.findViewById(R.id.icon_view),
                root.findViewById(R.id.action_button),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.countdown_text));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both the id and the type must match; any other variable, null included, returns false
        // and binds nothing.
        if (variableId != 19 || !(variable instanceof RandomWindowViewModel)) {
            return false;
        }
        RandomWindowViewModel viewModel = (RandomWindowViewModel) variable;
        BindingSync.text(viewModel.title, titleText);
        BindingSync.text(viewModel.subtitle, subtitleText);
        BindingSync.text(viewModel.buttonText, actionButton);
        BindingSync.text(viewModel.countdownText, countdownText);
        BindingSync.visibility(viewModel.countdownVisibility, countdownText);
        // The close button follows resultVisibility rather than a field of its own.
        BindingSync.visibility(viewModel.resultVisibility, closeButton);
        return true;
    }
}
