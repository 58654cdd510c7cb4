/*
 * Holds the nearby Wi-Fi list page's views: the network list, the refresh button and its icon, and
 * two views for the unavailable and empty states. Nothing is bound from a view model, so callers
 * switch between the list and the two state views themselves through these fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_wifi_list (WifiListFragment, the nearby Wi-Fi list).
 */
public abstract class FragmentWifiListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View refreshButton;
    public final ImageView refreshIcon;
    public final View unavailableView;
    public final View emptyView;

    protected FragmentWifiListBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView,
                                      View refreshButton, ImageView refreshIcon, View unavailableView, View emptyView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.refreshIcon = refreshIcon;
        this.unavailableView = unavailableView;
        this.emptyView = emptyView;
    }
}
