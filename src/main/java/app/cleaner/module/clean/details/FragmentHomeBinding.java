/*
 * Stores the Wi-Fi tab views that callers use directly: the menu list, the permission layout and
 * tip, the action and Wi-Fi info areas, their texts and the Wi-Fi icon. Several are typed as plain
 * View, so callers can change their visibility or clicks but must cast to reach more. The subclass
 * finds them and keeps the root for the views it binds only from the view model.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_home (ConnectFragment, the Wi-Fi tab).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final RecyclerView menuList;
    public final View permissionLayout;
    public final View permissionTip;
    public final View actionLayout;
    public final View wifiInfoLayout;
    public final TextView sloganText;
    public final TextView actionText;
    public final TextView wifiStateText;
    public final TextView wifiNameText;
    public final View wifiIcon;

    protected FragmentHomeBinding(Object component, View root, int localFieldCount, RecyclerView menuList,
                           View permissionLayout, View permissionTip, View actionLayout, View wifiInfoLayout,
                           TextView sloganText, TextView actionText, TextView wifiStateText,
                           TextView wifiNameText, View wifiIcon) {
        super(component, root, localFieldCount);
        this.menuList = menuList;
        this.permissionLayout = permissionLayout;
        this.permissionTip = permissionTip;
        this.actionLayout = actionLayout;
        this.wifiInfoLayout = wifiInfoLayout;
        this.sloganText = sloganText;
        this.actionText = actionText;
        this.wifiStateText = wifiStateText;
        this.wifiNameText = wifiNameText;
        this.wifiIcon = wifiIcon;
    }
}
