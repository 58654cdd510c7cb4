/*
 * Holds the personal tab's header and its three menu rows: feedback, about and settings, as found
 * by FragmentPersonalBindingImpl. The rows are TextViews because the subclass sets their titles
 * and click listeners from a PersonalViewModel.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** Binding of R.layout.fragment_personal: the personal ("mine") tab. */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
    public final WifiHeaderView headerView;
    public final TextView feedbackItem;
    public final TextView aboutItem;
    public final TextView settingItem;

    protected FragmentPersonalBinding(Object component, View root, int localFieldCount,
            WifiHeaderView headerView, TextView feedbackItem, TextView aboutItem, TextView settingItem) {
        super(component, root, localFieldCount);
        this.headerView = headerView;
        this.feedbackItem = feedbackItem;
        this.aboutItem = aboutItem;
        this.settingItem = settingItem;
    }
}
