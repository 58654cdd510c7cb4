/*
 * Holds the Wi-Fi tools result page's views: title bar, scroll view, result list, and two texts
 * for the result content and description. FunctionResultFragment sets the title and list through
 * these fields and watches the scroll view. FragmentResultBindingImpl fills both texts from a
 * ResultViewModel.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** Binding of R.layout.fragment_result: the Wi-Fi tools result page. */
public abstract class FragmentResultBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView resultContent;
    public final TextView resultDesc;

    protected FragmentResultBinding(Object component, View root, int localFieldCount,
            WifiHeaderView titleBar, NestedScrollView scrollView, RecyclerView recyclerView,
            TextView resultContent, TextView resultDesc) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.resultContent = resultContent;
        this.resultDesc = resultDesc;
    }
}
