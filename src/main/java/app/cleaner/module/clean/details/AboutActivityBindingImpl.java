/*
 * Binds the about page. The constructor finds the header, icon and item views on the inflated
 * root. A view model passed through setVariable or setViewModel puts its appName into titleText
 * and keeps it there as the value changes.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import androidx.annotation.Nullable;

import com.goodhelper.wifi.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {
    public AboutActivityBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.header_view),
                root.findViewById(R.id.icon_first),
                root.findViewById(R.id.icon_second),
                root.findViewById(R.id.icon_third),
                root.findViewById(R.id.icon_fourth),
                root.findViewById(R.id.icon_fifth),
                root.findViewById(R.id.item_first),
                root.findViewById(R.id.item_second),
                root.findViewById(R.id.item_third),
                root.findViewById(R.id.item_fourth));
    }

    @Override
    public void setViewModel(@Nullable AppInfoViewModel viewModel) {
        // The field is stored even when it is null, but only a non-null model is bound. Each call
        // adds one more text listener through BindingSync.
        this.viewModel = viewModel;
        if (viewModel != null) {
            BindingSync.text(viewModel.appName, titleText);
        }
    }

    /** AboutActivity binds its page variable (19); the layout's own variable is viewModel (22). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 19 && variableId != 22) {
            return false;
        }
        // Ids 19 and 22 report success even when the value has another type; such a value is
        // ignored.
        if (variable instanceof AppInfoViewModel) {
            setViewModel((AppInfoViewModel) variable);
        }
        return true;
    }
}
