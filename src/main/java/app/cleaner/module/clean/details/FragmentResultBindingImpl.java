/*
 * Finds the result page views and ties a ResultViewModel's resultContent and resultDesc fields to
 * the matching TextViews through BindingSync.text.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import com.goodhelper.wifi.R;

public class FragmentResultBindingImpl extends FragmentResultBinding {
    public FragmentResultBindingImpl(Object component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.title_bar),
                root.findViewById(R.id.scroll_view),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.result_content),
                root.findViewById(R.id.result_desc));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 16 is the same id FunctionResultFragment gives in its LayoutConfig. Any other id, or a
        // value that is not a ResultViewModel, returns false and binds nothing.
        if (variableId != 16 || !(variable instanceof ResultViewModel)) {
            return false;
        }
        ResultViewModel viewModel = (ResultViewModel) variable;
        BindingSync.text(viewModel.resultContent, resultContent);
        BindingSync.text(viewModel.resultDesc, resultDesc);
        return true;
    }
}
