/*
 * Holds the typed view references of the Wi-Fi detection layout for a data-binding class. The
 * views reach the constructor already resolved, so a subclass decides how they are looked up;
 * localFieldCount goes unchanged to ViewDataBinding.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

/**
 * Binding of fragment_wifi_detection (app.wifi.ui.tools.network.WifiDetectionFragment).
 */
public abstract class WifiDetectionBinding extends ViewDataBinding {
    /**
     * All five view fields are final and set only in the constructor, so they never change after
     * the binding exists.
     */
    public final WifiHeaderView titleBar;
    public final LottieAnimationView lottieView;
    public final FrameLayout adContainer;
    public final IAdElementFullScreenImg fullScreenAd;
    public final ImageView stepImage;

    protected WifiDetectionBinding(Object component, View root, int localFieldCount, WifiHeaderView titleBar,
                                   LottieAnimationView lottieView, FrameLayout adContainer,
                                   IAdElementFullScreenImg fullScreenAd, ImageView stepImage) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.lottieView = lottieView;
        this.adContainer = adContainer;
        this.fullScreenAd = fullScreenAd;
        this.stepImage = stepImage;
    }
}
