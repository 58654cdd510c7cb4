/*
 * Holds the clean result page's title bar, scroll view, list and description text, which
 * FragmentCleanResultBindingImpl finds and passes in. The class only stores them and passes
 * component, root and localFieldCount on to ViewDataBinding; the subclass fills the description
 * from a CleanResultViewModel.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** Binding of R.layout.fragment_clean_result: the clean result page (CleanResultFragment, ResultFragment). */
public abstract class FragmentCleanResultBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView descText;

    protected FragmentCleanResultBinding(Object component, View root, int localFieldCount,
            WifiHeaderView titleBar, NestedScrollView scrollView, RecyclerView recyclerView,
            TextView descText) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.descText = descText;
    }
}
