/*
 * Holds the views of the permission repair page. These are a header, a text with the count of
 * denied permissions, and a granted view and a denied view for each of four permissions. Five more
 * views (floatview, floatviewInDesk, notification, auto, fastClean) are stored but never bound by
 * ActivityPermissionrepairBindingImpl. That class ties the count text and the eight granted and
 * denied views to a PermissionViewModel.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** Binding of R.layout.activity_permissionrepair: the permission repair page. */
public abstract class ActivityPermissionrepairBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final View floatview;
    public final View floatviewInDesk;
    public final View notification;
    public final View auto;
    public final View fastClean;
    /**
     * This is the only text the model writes; it follows PermissionViewModel.deniedCount.
     */
    public final TextView deniedCount;
    public final View firstGranted;
    public final View firstDenied;
    public final View secondGranted;
    public final View secondDenied;
    public final View thirdGranted;
    public final View thirdDenied;
    public final View fourthGranted;
    public final View fourthDenied;

    protected ActivityPermissionrepairBinding(Object component, View root, int localFieldCount,
            WifiHeaderView titleBar, View floatview, View floatviewInDesk, View notification, View auto,
            View fastClean, TextView deniedCount, View firstGranted, View firstDenied, View secondGranted,
            View secondDenied, View thirdGranted, View thirdDenied, View fourthGranted, View fourthDenied) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.floatview = floatview;
        this.floatviewInDesk = floatviewInDesk;
        this.notification = notification;
        this.auto = auto;
        this.fastClean = fastClean;
        this.deniedCount = deniedCount;
        // The granted and denied views come in pairs, ordered first to fourth. The constructor
        // parameters follow the same order, and views of the same type can be swapped without any
        // error, which would bind the wrong row.
        this.firstGranted = firstGranted;
        this.firstDenied = firstDenied;
        this.secondGranted = secondGranted;
        this.secondDenied = secondDenied;
        this.thirdGranted = thirdGranted;
        this.thirdDenied = thirdDenied;
        this.fourthGranted = fourthGranted;
        this.fourthDenied = fourthDenied;
    }
}
