/*
 * Finds the personal tab's views. For a PersonalViewModel under id 19, it passes each row's title
 * field to BindingSync.text and sets the row's click listener from the same view model.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {
    public FragmentPersonalBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.header_view),
                root.findViewById(R.id.feedback_item),
                root.findViewById(R.id.about_item),
                root.findViewById(R.id.setting_item));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 19 || !(variable instanceof PersonalViewModel)) {
            return false;
        }
        PersonalViewModel viewModel = (PersonalViewModel) variable;
        BindingSync.text(viewModel.feedbackTitle, feedbackItem);
        BindingSync.text(viewModel.aboutTitle, aboutItem);
        BindingSync.text(viewModel.settingTitle, settingItem);
        // Listeners are replaced on every accepted call, so binding a new view model switches the
        // rows to its handlers; a null handler leaves the row without a listener.
        feedbackItem.setOnClickListener(viewModel.feedbackClick);
        aboutItem.setOnClickListener(viewModel.aboutClick);
        settingItem.setOnClickListener(viewModel.settingClick);
        return true;
    }
}
