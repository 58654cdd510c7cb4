/*
 * Exposes the other-devices page's views as final fields, filled once by the subclass constructor:
 * the header, the device list, the animation, the full-screen ad, the count text and three state
 * views.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

/**
 * Binding of activity_other_connect (OtherConnectActivity, other devices on the network).
 */
public abstract class OtherConnectBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final RecyclerView recyclerView;
    public final LottieAnimationView lottieView;
    public final IAdElementFullScreenImg fullScreenAd;
    public final TextView countText;
    public final View scanHintView;
    public final View loadingView;
    public final View resultView;

    /**
     * The views arrive in field order, and the subclass passes them from findViewById in that same
     * order; several share the View type, so swapping two of them would still compile but would
     * bind the wrong view.
     */
    protected OtherConnectBinding(Object component, View root, int localFieldCount, WifiHeaderView titleBar,
                                  RecyclerView recyclerView, LottieAnimationView lottieView,
                                  IAdElementFullScreenImg fullScreenAd, TextView countText, View scanHintView,
                                  View loadingView, View resultView) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.lottieView = lottieView;
        this.fullScreenAd = fullScreenAd;
        this.countText = countText;
        this.scanHintView = scanHintView;
        this.loadingView = loadingView;
        this.resultView = resultView;
    }
}
