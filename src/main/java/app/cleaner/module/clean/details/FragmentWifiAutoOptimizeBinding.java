/*
 * Holds the Wi-Fi auto-optimize page's views: title bar, the scanning and cleaning Lottie
 * animations, a full-screen image ad element and a state image. The scan layout, progress bar,
 * texts and state button are not stored here. FragmentWifiAutoOptimizeBindingImpl finds them in
 * the root each time a WifiDetectionViewModel is set and ties them to its fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

/**
 * Binding of fragment_wifi_auto_optimize (WifiDetectionFragment, Wi-Fi auto-optimize).
 */
public abstract class FragmentWifiAutoOptimizeBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final LottieAnimationView animationView;
    public final LottieAnimationView cleaningAnimationView;
    public final IAdElementFullScreenImg adView;
    public final ImageView stateImage;

    protected FragmentWifiAutoOptimizeBinding(Object component, View root, int localFieldCount,
                                              WifiHeaderView titleBar, LottieAnimationView animationView,
                                              LottieAnimationView cleaningAnimationView,
                                              IAdElementFullScreenImg adView, ImageView stateImage) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.animationView = animationView;
        this.cleaningAnimationView = cleaningAnimationView;
        this.adView = adView;
        this.stateImage = stateImage;
    }
}
