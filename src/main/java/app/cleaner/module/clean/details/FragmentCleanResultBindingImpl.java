/*
 * Looks up the four result page views. Once a CleanResultViewModel arrives under id 7, it passes
 * that model's descText field and the description TextView to BindingSync.text.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class FragmentCleanResultBindingImpl extends FragmentCleanResultBinding {
    public FragmentCleanResultBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.title_bar),
                root.findViewById(R.id.scroll_view),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.desc_text));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id or type returns false and leaves the view untouched, so the caller can tell
        // the variable was not taken.
        if (variableId != 7 || !(variable instanceof CleanResultViewModel)) {
            return false;
        }
        CleanResultViewModel viewModel = (CleanResultViewModel) variable;
        BindingSync.text(viewModel.descText, descText);
        return true;
    }
}
