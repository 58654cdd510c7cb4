/*
 * Holds the speed-test page's header, dashboard, ad container, full-screen ad and test button as
 * final fields set by the subclass. SpeedTestBindingImpl binds the rest of the page by looking up
 * views in the root itself.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.goodhelper.wifi.widget.NetDashboardView;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

/**
 * Binding of fragment_network_test (NetworkTestFragment, the speed test).
 */
public abstract class SpeedTestBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final NetDashboardView dashboardView;
    public final FrameLayout adContainer;
    public final IAdElementFullScreenImg fullScreenAd;
    public final TextView testButton;

    /**
     * The arguments follow field order, and the subclass passes them from findViewById in that
     * same order.
     */
    protected SpeedTestBinding(Object component, View root, int localFieldCount, WifiHeaderView titleBar,
                               NetDashboardView dashboardView, FrameLayout adContainer,
                               IAdElementFullScreenImg fullScreenAd, TextView testButton) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.dashboardView = dashboardView;
        this.adContainer = adContainer;
        this.fullScreenAd = fullScreenAd;
        this.testButton = testButton;
    }
}
